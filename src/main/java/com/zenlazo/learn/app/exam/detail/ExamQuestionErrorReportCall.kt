/*
 * Suspend function value that submits an error report for a question. It sends the current user's
 * id and the map of questionId and content to apiService.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService

class ExamQuestionErrorReportCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> =
        apiService.addExamQuestionErrorReport(UserSession.getCurrentUserId(), map)
}
