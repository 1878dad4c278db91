/*
 * Suspend function value that calls the addExamQuestionCollect endpoint, not the
 * default-collection one, with the current user's id and the parameter map, and returns the
 * question response.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionCollectToUserbookCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResponse<ExamQuestion> {
    override suspend fun invoke(): ApiResponse<ExamQuestion> = apiService.addExamQuestionCollect(UserSession.getCurrentUserId(), map)
}
