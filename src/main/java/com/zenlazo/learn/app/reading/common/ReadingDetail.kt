/*
 * Holds a full article for the reading screen: its title, media, counts and tag, plus its text
 * entries and the word entries linked to it.
 */
package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWordSearch

/**
 * Unlike Reading, readNum and wordNum are Int here.
 */
data class ReadingDetail(
    var title: String,  // 文章标题
    var titleKana: String,  // 假名标注
    var titleTrans: String, // 标题翻译
    var image: String,  // 文章配图url
    var time: String,   // 发布时间
    var audio: String,  // 录音
    var video: String,  // 视频
    var readNum: Int,    // 阅读人数
    var wordNum: Int,    // 生词数
    var tag: String,    // 标签
    var articleSingles: List<ReadingSingle>,
    var words: List<DWordSearch>,
    var state: Int
): BaseEntity()
