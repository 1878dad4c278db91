package com.zenlazo.learn.app.exam.detail

import response.ApiResult
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService

/**
 * Sends an error report for a question; the response body is typed as Any.
 */
private class ExamQuestionErrorReportCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResult<Any> {
    override suspend fun invoke(): ApiResult<Any> =
        apiService.examQuestionErrorReport(UserSession.getCurrentUserId(), map)
}
