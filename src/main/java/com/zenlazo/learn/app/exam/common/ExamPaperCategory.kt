/*
 * Groups a list of exam papers under one name.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamPaperCategory(
    val name: String,
    val list: List<ExamPaper>
) : BaseEntity()
