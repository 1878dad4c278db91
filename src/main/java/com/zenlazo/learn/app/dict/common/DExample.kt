package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Only sent and exId are non-null; inter, source and mark may be absent. Sound fields and counts
 * are plain Ints, so zero when unset.
 */
data class DExample(
    var sent: String, // 【例句】原文
    var inter: String?, // 【例句】释义
    var source: String?, // 【例句】出处
    var mark: String?, // 【例句】注释
    var sound: Int, // 【例句】原文发音
    var soundZh: Int, // 【例句】中文发音
    var version: Int, // 【例句】版本
    var count: Int, // 【例句】收录次数
    var def: Boolean, // 【例句】种类
    var exId: String
) : BaseEntity()
