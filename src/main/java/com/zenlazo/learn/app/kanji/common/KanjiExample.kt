/*
 * Example entity with word, kana, sword and skana strings plus an ood flag.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class KanjiExample(
    var word: String,
    var sword: String,
    var kana: String,
    var skana: String,
    var ood: Boolean,
) : BaseEntity()
