package com.zenlazo.learn.app.exam.detail

import response.ApiResult
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService

/**
 * Wraps the note update request; the map is forwarded with the current user's id.
 */
private class UpdateExamQuestionNoteCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResult<Any> {

    override suspend fun invoke(): ApiResult<Any> = apiService.updateExamQuestionNote(UserSession.getCurrentUserId(), map)
}
