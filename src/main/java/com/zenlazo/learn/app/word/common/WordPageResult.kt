package com.zenlazo.learn.app.word.common

/**
 * 需要加载详情的单词列表结果
 */
class WordPageResult(
    val position: Int,
    val needWordDetailList: List<Word>,
    val needDetail: Boolean
)
