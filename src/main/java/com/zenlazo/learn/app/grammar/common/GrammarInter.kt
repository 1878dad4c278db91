/*
 * Holds one grammar interpretation: its text, a notation and a mutable list of dictionary
 * examples.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DExample

data class GrammarInter(
    var inter: String?,
    var examples: MutableList<DExample>,
    var notation: String?,
): BaseEntity()
