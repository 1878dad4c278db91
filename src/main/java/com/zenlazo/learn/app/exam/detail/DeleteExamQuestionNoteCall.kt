/*
 * Suspend function value that sends the note-deletion parameters, with the current user's id, to
 * apiService and returns its untyped response.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService

class DeleteExamQuestionNoteCall(private val map: HashMap<String, String>) :
    suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> = apiService.deleteExamQuestionNote(UserSession.getCurrentUserId(), map)

}
