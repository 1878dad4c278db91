/*
 * Success callback for saving a note. It ignores the response body and posts the grammar id and
 * the sent note text app-wide.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.appViewModel

class UpdateGrammarNoteSuccess(private val grammarId: String, private val note: String) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        appViewModel.noteResult.value = NoteResult(grammarId, note)
    }
}
