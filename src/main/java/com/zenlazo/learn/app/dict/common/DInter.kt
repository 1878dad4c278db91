/*
 * Holds one meaning of a word, with its translation, optional synonyms and example sentences.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Only similar may be null; a meaning without examples needs an empty list.
 */
data class DInter(
    var illu: String, // 【释义】用法说明
    var abbr: String, // 【释义】词性缩写
    var inter: String, // 【释义】翻译解释
    var similar: List<String>?, // 【释义】近义词集合
    var sound: Int, // 【释义】发音
    var type: Int, // 【释义】类型
    var examples: List<DExample>
) : BaseEntity()
