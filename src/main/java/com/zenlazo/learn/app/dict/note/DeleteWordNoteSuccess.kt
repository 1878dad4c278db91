/*
 * Deletion success callback that ignores the server's result and posts a NoteResult holding only
 * the captured word id to the shared noteDeletes.
 */
package com.zenlazo.learn.app.dict.note

import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.appViewModel

internal class DeleteWordNoteSuccess(
    private val wordId: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Update the global noteDeletes LiveData
        appViewModel.noteDeletes.value = NoteResult(wordId, "")
    }
}
