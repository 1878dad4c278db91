/*
 * Mutable data entity of four strings, from, to, src and dst, extending BaseEntity.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.app.common.base.BaseEntity

data class KanaTransform(
    var from: String,
    var to: String,
    var src: String,
    var dst: String
) : BaseEntity()
