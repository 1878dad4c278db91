package com.zenlazo.learn.app.exam.start.answer

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 模拟记录
 */
data class ExamAnswerRecord(
    var id: String,
    var subject: String,
    var current: Float,
    var part: Int,
    var countDown: Long,
    var questionId: String,
    var questionItemId: String,
    var answer: HashMap<String, String>,
    var practice: ArrayList<String>
) : BaseEntity()
