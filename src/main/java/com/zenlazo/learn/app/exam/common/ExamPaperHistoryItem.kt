/*
 * One section's result within a history entry: its start and end, question count, score limits,
 * user score, and correct and error counts.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamPaperHistoryItem(
    val no: Int,
    val title: String,
    val start: Int,
    val end: Int,
    val num: Int,
    val score: Float,
    val passScore: Float,
    val realTotalScore: Float,
    val userScore: Float,
    val errorNum: Int,
    val correctNum: Int
) : BaseEntity()
