package com.zenlazo.learn.app.word.common

/**
 * 单词操作事件结果
 */
class WordActionEvent(
    val success: Boolean,
    val word: Word,
    val message: String?
)
