/*
 * Fetches the questions collected in one error book as an exam paper report, sending the current
 * user's id with the caller's map, which holds bookId in every shown caller.
 */
package com.zenlazo.learn.app.exam.error.book

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.common.network.ApiResponse
suspend fun getErrorBookExamQuestion(map: HashMap<String, String>): ApiResponse<ExamPaperReport> {
    return getApiService()
        .findExamErrorBookCollectDetail(UserSession.getCurrentUserId(), map)
}
