package com.zenlazo.learn.app.word.common

/**
 * 需要加载详情的单词列表结果
 */
class WordPageResult(
    val type: Int,
    val words: List<Word>,
    val skipNavigate: Boolean
)
