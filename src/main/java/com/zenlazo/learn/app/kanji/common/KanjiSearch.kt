/*
 * Kanji with its reading; selected and editable start false, and note starts empty but accepts
 * null.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class KanjiSearch(
    var kanji: String,
    var reading: String,
    var selected: Boolean = false,
    var editable: Boolean = false,
    var note: String? = "",
) : BaseEntity()
