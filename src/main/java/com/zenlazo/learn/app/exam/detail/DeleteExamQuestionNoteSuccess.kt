/*
 * On a successful note deletion, posts an empty-note result for the question both to this screen's
 * noteState and to the app-wide noteDeletes, so other observers see it too.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.NoteResult

class DeleteExamQuestionNoteSuccess(
    private val viewModel: ExamQuestionDetailViewModel,
    private val questionId: String) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.noteState.value = NoteResult(questionId, "")
        appViewModel.noteDeletes.value = NoteResult(questionId, "")
    }
}
