/*
 * Banner entity: title, image and link are required; tag may be null.
 */
package com.zenlazo.learn.app.explore

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Generated equals and hashCode compare only these four properties.
 */
data class Banner(
    var title: String,
    var image: String,
    var link: String,
    var tag: String?
) : BaseEntity()
