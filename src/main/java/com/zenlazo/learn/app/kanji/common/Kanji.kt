/*
 * Mutable data model for one kanji entry, with its list of KanjiSingle items.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class Kanji(
    var kanji: String,
    var hans: String,
    var hant: String,
    var level: Int,
    var grade: Int,
    var ranking: Int,
    var stroke: String,
    var jouyou: Int,
    var single: MutableList<KanjiSingle>,
    var note: String? = "",
    var collectCount: Int = 0,
    var collectDef: Boolean = false
) : BaseEntity() {
    /**
     * The no-argument constructor uses empty strings, zeros and a new empty list, while note,
     * collectCount and collectDef keep their defaults.
     */
    constructor() : this("", "", "", 0, 0, 0, "", 0, ArrayList())
}
