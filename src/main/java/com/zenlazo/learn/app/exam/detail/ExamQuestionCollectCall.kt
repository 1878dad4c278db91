package com.zenlazo.learn.app.exam.detail

import response.ApiResult
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestion

/**
 * Wraps the request that adds a question to the default collection, sending the map with the
 * current user's id.
 */
private class ExamQuestionCollectCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResult<ExamQuestion> {
    override suspend fun invoke(): ApiResult<ExamQuestion> = apiService.examQuestionCollect(UserSession.getCurrentUserId(), map)
}
