/*
 * Second-level group between KanjiBookCategory and KanjiBook that holds a mutable list of books.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * num is a String here, unlike the Int counts in KanjiBook.
 */
data class KanjiBookCategorySecond(
    var name: String,
    var desc: String,
    var num: String,
    var cover: String,
    var list :MutableList<KanjiBook>
) : BaseEntity()
