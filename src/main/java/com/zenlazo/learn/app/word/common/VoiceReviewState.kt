package com.zenlazo.learn.app.word.common

/**
 * 假名处理结果
 */
class VoiceReviewState(
    val success: Boolean,
    val code: Int,
    kana: Word,
    val message: String?
)
