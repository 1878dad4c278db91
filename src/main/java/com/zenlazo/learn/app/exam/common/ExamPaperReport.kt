/*
 * Pairs an exam paper with a mutable ArrayList of ExamQuestion entries.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

import java.util.ArrayList

data class ExamPaperReport(
    val paper: ExamPaper,
    val list: ArrayList<ExamQuestion>,
) : BaseEntity()
