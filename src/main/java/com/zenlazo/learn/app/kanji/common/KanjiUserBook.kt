/*
 * User book entity with a name, Int fields num and def, and a collect flag.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class KanjiUserBook(
    var name: String,
    var num: Int,
    var def: Int,
    var collect: Boolean,
) : BaseEntity()
