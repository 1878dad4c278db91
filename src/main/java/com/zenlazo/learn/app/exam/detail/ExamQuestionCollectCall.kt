/*
 * Suspend function value for adding a question to the default collection. Invoking it passes the
 * current user's id and the parameter map to apiService and returns the typed response.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionCollectCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResponse<ExamQuestion> {
    override suspend fun invoke(): ApiResponse<ExamQuestion> = apiService.addExamQuestionCollectDefault(UserSession.getCurrentUserId(), map)
}
