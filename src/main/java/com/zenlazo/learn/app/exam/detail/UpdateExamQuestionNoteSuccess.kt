/*
 * On a successful note save, posts the question id and the saved note to the app-wide noteResult.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.NoteResult

class UpdateExamQuestionNoteSuccess(
    private val questionId: String,
    private val note: String
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        appViewModel.noteResult.value = NoteResult(questionId, note)
    }
}
