/*
 * Row of the paged grammar list; only grammar and level are non-null, and selected, editable,
 * keyword and note have defaults.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarSearch(
    var no: String?,
    var grammar: String,
    var connection: String?,
    var inter: String?,
    var level: Int,
    var time: String?,
    var selected: Boolean = false,
    var editable: Boolean = false,
    var keyword: String? = "",
    var note: String? = ""
) : BaseEntity()
