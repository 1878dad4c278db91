/*
 * Holds one grammar point, with its readings, nullable connection, explication and notation, a
 * level, GrammarInter entries and a state value.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarSingle(
    var grammar: String,
    var sgrammar: String,
    var skana: String,
    var connection: String?,
    var explication: String?,
    var notation: String?,
    var level: Int,
    var inters: List<GrammarInter>,
    var state: Int
) : BaseEntity()
