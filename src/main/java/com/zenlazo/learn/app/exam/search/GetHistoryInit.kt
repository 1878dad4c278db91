/*
 * Supplies the history list for getHistory, built under a fixed key with 50 as the second
 * argument.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

object GetHistoryInit : () -> SolifyArrayList<ExamQuestionSearch> {
    override fun invoke(): SolifyArrayList<ExamQuestionSearch> = SolifyArrayList("key_exam_search_history", 50)
}
