/*
 * On a failed note deletion, posts to noteState a NoteResult for the question with an empty note,
 * the error message and a false flag.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.common.network.AppException

class DeleteExamQuestionNoteFailure(
    private val viewModel: ExamQuestionDetailViewModel,
    private val questionId: String
) :
    (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        viewModel.noteState.value = NoteResult(questionId, "", p1.errorMsg, false)
    }
}
