package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One lyric line with its display flags; a line whose sent is exactly a newline marks a gap
 * between verses in the adapter.
 */
data class LyricsSingle(

    var no: Int,

    /** 原文  */
    var sent: String,

    /** 原文-去除特殊标注  */
    var ssent: String,

    /** 假名  */
    var skana: String,

    /** 分词,用于存储分词后的数据  */
    var sdict: String,

    /** 翻译  */
    var trans: String?,

    /** 开始时间  */
    var startTime: Double,

    /** 结束时间  */
    var endTime: Double,

    /** 字幕显示 false-隐藏  */
    var showSource: Boolean,

    /** 翻译显示 false-隐藏  */
    var showTranslate: Boolean,

    /** 显示注音 false-隐藏  */
    var showKanji: Boolean,

    /** 标记类型  */
    var kanjiMarkType: Int,

    /** 显示分词 false-隐藏  */
    var showSegment: Boolean,

) : BaseEntity()
