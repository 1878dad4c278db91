package com.zenlazo.learn.app.exam.detail

import response.ApiResult
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService

/**
 * Wraps the note delete request; the map is forwarded unchanged with the current user's id.
 */
private class DeleteExamQuestionNoteCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResult<Any> {

    override suspend fun invoke(): ApiResult<Any> = apiService.deleteExamQuestionNote(UserSession.getCurrentUserId(), map)

}
