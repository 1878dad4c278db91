/*
 * A named category holding a read-only list of KanjiBookCategorySecond groups.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class KanjiBookCategory(var name: String, var list: List<KanjiBookCategorySecond>) : BaseEntity()
