/*
 * Success callback for note deletion; it ignores the response body and reports only the grammar
 * id.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.appViewModel

class DeleteGrammarNoteSuccess(private val viewModel: GrammarDetailViewModel,
                               private val grammarId: String
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.noteResult.value = NoteResult(grammarId, "")
        // The same result is also posted to appViewModel.noteDeletes, so observers of the
        // app-level view model learn of the deletion too.
        appViewModel.noteDeletes.value = NoteResult(grammarId, "")
    }
}
