package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.word.review.WordReview

/**
 * 单词操作结果
 */
class WordActionResult(
    val success: Boolean,
    val wordReview: WordReview,
    val errorMsg: String = "",
    val reviewType: Int = 0
)
