/*
 * One recommendation item loaded by ExploreViewModel; only tag and desc may be null.
 */
package com.zenlazo.learn.app.explore

import com.zenlazo.learn.app.common.base.BaseEntity

data class Recommend(
    var title: String,
    var image: String,
    var link: String,
    var source: String,
    var tag: String?,
    var desc: String?,
) : BaseEntity()
