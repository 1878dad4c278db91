package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 一级单词本分类
 */
data class WordbookCategory(
    var name: String,
    var list: List<WordbookCategorySecond>
) : BaseEntity()
