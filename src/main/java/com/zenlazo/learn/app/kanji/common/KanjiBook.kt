/*
 * Mutable data model for one kanji book, built on BaseEntity.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * cover is the only nullable field, and learning defaults to false.
 */
data class KanjiBook(
    var name: String,
    var points: Int,
    var num: Int,
    var userNum: Int,
    var cover: String?,
    var current: Int,
    var learning: Boolean = false
) : BaseEntity()
