/*
 * Holds one grammar point: its level, its GrammarSingle items, an optional note and collect state.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

import java.util.ArrayList

/**
 * 语法
 */
data class Grammar(
    var grammar: String,
    var level: Int,
    var single: MutableList<GrammarSingle>,
    var note: String?,
    var collectCount: Int = 0,
    var collectDef: Boolean = false,
): BaseEntity() {
    /**
     * Builds an empty instance with blank strings, zero counts, false and a new list.
     */
    constructor() : this("", 0, ArrayList(), "", 0, false)
}
