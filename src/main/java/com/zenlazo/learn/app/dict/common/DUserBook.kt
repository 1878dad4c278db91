/*
 * User book entry with name, word count, def and collect/learning flags; data-class equality
 * ignores any BaseEntity fields.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DUserBook(
    var name: String,
    var wordNum: Int,
    var def: Int,
    var collect: Boolean, //收藏标记
    var learning: Boolean//学习标记
) : BaseEntity()
