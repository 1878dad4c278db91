package com.zenlazo.learn.app.dict.common

import java.io.Serializable

/**
 * 单词时态 变形/单复数.
 */
data class DExchange(
    var proto: String?, // 原型.
    var pl: String?, // 复数.
    var third: String?, // 第三人称单数.
    var ing: String?, // 现在分词.
    var past: String?, // 过去式.
    var done: String?, // 过去分词.
    var er: String?, // 比较级.
    var est: String? // 最高级.
) : Serializable
