/*
 * Groups GrammarBookCategorySecond entries under one named category as a data entity.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarBookCategory(
    var name: String,
    var list: MutableList<GrammarBookCategorySecond>
): BaseEntity()
