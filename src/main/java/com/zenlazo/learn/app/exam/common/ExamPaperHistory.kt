/*
 * Records one attempt at the paper named by paperId: scores, start and end times, a pass flag and
 * optional section results.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamPaperHistory(
    val paperId: String,
    val title: String,
    val subtitle: String,
    val mode: Int,
    val subject: String,
    val score: Float,
    val totalScore: Float,
    val startTime: Long,
    val endTime: Long,
    val pass: Boolean,
    val items: List<ExamPaperHistoryItem>?
) : BaseEntity()
