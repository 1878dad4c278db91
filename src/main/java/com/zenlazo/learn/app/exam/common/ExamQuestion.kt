/*
 * Models one exam question plus the reader's progress on it: note, collect flag, audio duration
 * and position, current sub-question index and scroll offset. Extending ExamQuestionItem gives it
 * answer and option fields too, while items holds its sub-questions.
 */
package com.zenlazo.learn.app.exam.common

/**
 * Every parameter has a default, so an instance can be built with no arguments; the var fields
 * hold the mutable progress state.
 */
data class ExamQuestion(
    val no: Int = 0,
    val subject: String = "",
    val showSubject: Boolean = false,
    val source: String = "",
    val type: Int = 0, // 题目类型
    val translation: String = "", // 题目的汉语翻译
    val translateImage: String = "", // 题目汉语翻译的图片
    val audio: String = "", // 听力音频
    val items: List<ExamQuestionItem>? = null, // 一组题目
    val cType: String = "", // 题目第1级分类
    val sType: String = "", // 题目第2级分类
    val paperId: String = "", // 题目所在的试卷id
    var note: String = "",
    var collect: Int = 0, // 是否已收藏
    var collectDef: Boolean = false,

    val readingId: String = "",
    var audioDuration: Long = 0,
    var audioPosition: Long = 0,
    var currentItem: Int = 0, // 当前阅读到第几题了

    var currentScrollY: Int = 0, // 当前滚动到Y轴的位置
    var showSource: Boolean = false // 是否显示来源
) : ExamQuestionItem()
