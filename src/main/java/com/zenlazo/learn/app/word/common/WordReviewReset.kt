package com.zenlazo.learn.app.word.common

/**
 * 复习列表重置结果
 */
class WordReviewReset(
    val success: Boolean,
    val code: Int,
    val reviewList: List<Word> = arrayListOf(),
    val message: String = "",
    val needRetry: Boolean,
    val autoJump: Boolean = false
)
