/*
 * Error callback for note deletion. It posts a NoteResult with the grammar id and the exception
 * message to the detail view model.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.common.network.AppException

class DeleteGrammarNoteFailure(private val viewModel: GrammarDetailViewModel,
                               private val grammarId: String
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        // The empty note text and the trailing false mark this result as failed.
        viewModel.noteResult.value = NoteResult(grammarId, "", it.errorMsg, false)
    }
}
