/*
 * Error callback for saving a note. It reports to the app-wide view model instead of
 * GrammarDetailViewModel.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.network.AppException

class UpdateGrammarNoteFailure(private val grammarId: String, private val note: String) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        // The attempted note text travels with the error message and false, so observers still
        // receive the text that failed to save.
        appViewModel.noteResult.value = NoteResult(grammarId, note, it.errorMsg, false)
    }
}
