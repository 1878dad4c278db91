/*
 * When called, asks the view model to delete the question's note by its objectId, passing an empty
 * id when the question is null.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionNoteDeleteAction(
    private val viewModel: ExamQuestionDetailViewModel,
    private val question: ExamQuestion?
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteExamQuestionNote(question?.objectId ?: "")
    }
}
