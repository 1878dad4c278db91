package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Here readNum and wordNum are strings, unlike the Int fields in ReadingDetail; only tag may be
 * null.
 */
data class Reading(
    var title: String,  // 文章标题
    var titleKana: String,  // 假名标注
    var titleTrans: String, // 标题翻译
    var image: String,  // 文章配图url
    var time: String,   // 发布时间
    var readNum: String,    // 阅读人数
    var wordNum: String,    // 生词数
    var tag: String?    // 标签
): BaseEntity()
