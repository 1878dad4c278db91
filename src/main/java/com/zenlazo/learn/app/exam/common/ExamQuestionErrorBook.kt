package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 错题本里的试卷列表
 * @param paperId 试卷id
 * @param name 试卷名
 * @param num 试卷中包含的用户错题数量
 */
data class ExamQuestionErrorBook(
    val paperId: String,
    val name: String,
    var num: Int
) : BaseEntity()
