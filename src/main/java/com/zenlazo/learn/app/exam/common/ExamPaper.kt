/*
 * Describes one exam paper: its header values plus the subject sections in items, each an
 * ExamPaperSubjectTest.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamPaper(
    val title: String,
    val date: Long,
    val audio: String?,
    val points: Int,
    val score: Float,
    val passScore: Float,
    val duration: Int,
    val questionNum: Int,
    val items: List<ExamPaperSubjectTest>,
) : BaseEntity()
