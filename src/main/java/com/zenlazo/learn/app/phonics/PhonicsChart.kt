package com.zenlazo.learn.app.phonics

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 音标表
 * symbol：音标本身
 * example：英文例子
 * mark：例子的注音
 */
data class PhonicsChart(
    val symbol: String,
    val example: String,
    val mark: String,
    val category: PhoneticCategory,
    val type: PhoneticType,
    val audio: String = "",
    val exampleAudio: String = "",
) : BaseEntity()
