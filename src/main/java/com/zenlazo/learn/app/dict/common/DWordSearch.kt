/*
 * Holds one word entry from a batch lookup, with phonetics, translation, sound ids and UI flags.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DWordSearch(

    var word: String,
    var phEn: String? = "",
    var phAm: String? = "",
    // 中译
    var inter: String,
    var sound: Int = 0,
    var soundZh: Int = 0,
    // 单词版本标记
    var version: Int = 0,

    var selected: Boolean = false,//是否选择
    var editable: Boolean = false,//是否可编辑
    var keyword: String? = "",//关键字
    var note: String? = "" //备注

) : BaseEntity() {
    /**
     * Builds an entry from the word alone, with an empty translation.
     */
    constructor(word: String) : this(word, inter = "")
}
