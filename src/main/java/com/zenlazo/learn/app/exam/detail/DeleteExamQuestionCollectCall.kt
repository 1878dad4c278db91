/*
 * Wraps the remove-from-default-collection request as a suspend function value. Invoking it sends
 * the current user's id and the given parameter map to apiService and returns the typed response.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestion

class DeleteExamQuestionCollectCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResponse<ExamQuestion> {
    override suspend fun invoke(): ApiResponse<ExamQuestion> = apiService.deleteExamQuestionCollectDefault(UserSession.getCurrentUserId(), map)
}
