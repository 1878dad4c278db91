/*
 * Holds one answerable item's content (title, image, options, right answer, analysis) and its
 * mutable answering state: chosen answer, score, error count and display flags. ExamQuestion
 * subclasses it.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

open class ExamQuestionItem : BaseEntity() {
    var analysisOk: Boolean = false
    var answer: String? = null // 用户选择的答案
    var errorTimes: Int = 0
    val options: List<String>? = null
    var score: Float = 0F
    var showRightAnswer: Boolean = false // 是否显示正确答案
    var originNo: String = ""
    var title: String = ""
    var image: String = ""
    var rightAnswer: String = ""
    var analysis: String = ""
    var level: String = ""
    var categoryName: String = "" // 题目分类，如“真题”
    var showOriginNo = true // 是否显示题号
    /**
     * Starts at -1, meaning no option has been chosen yet; otherwise it holds the chosen option's
     * index.
     */
    var currentSelectedOption: Int = -1 // 当前已选的选项
    var mode: ExamPaperMode = ExamPaperMode.EXAM // 试卷目前的模式
}
