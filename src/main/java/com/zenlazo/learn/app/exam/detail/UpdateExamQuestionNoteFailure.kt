/*
 * On a failed note save, posts to the app-wide noteResult a result carrying the question id, the
 * note text that was sent, the error message and false.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.common.network.AppException

class UpdateExamQuestionNoteFailure(
    private val questionId: String,
    private val note: String
) :
    (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        appViewModel.noteResult.value = NoteResult(questionId, note, p1.errorMsg, false)
    }
}
