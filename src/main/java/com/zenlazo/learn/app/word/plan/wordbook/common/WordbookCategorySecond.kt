package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 二级单词本分类
 */
data class WordbookCategorySecond(
    var name: String,
    var desc: String,
    var wordNum: String,
    var cover:String,
    var userNum: String,
    var tag:String?,
    var bookId: String?,
    var learning:Boolean,
    var points: Int,
    var wdNum: Int
) : BaseEntity()
