/*
 * Wraps the deletion of one note by id as a callback.
 */
package com.zenlazo.learn.app.exam.note

internal fun DeleteNoteAction(
    fragment: ExamQuestionNoteListFragment,
    id: String
): () -> Unit = { ->
    fragment.viewModel.deleteNote(id)
}
