/*
 * A user's grammar book: its name, grammar count, def value and collect flag.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarUserBook(
    var name: String,
    var grammarNum: Int,
    var def: Int,
    var collect: Boolean
) : BaseEntity()
