package com.zenlazo.learn.app.dict.note

import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.network.AppException

/**
 * On delete failure it still publishes an empty note, but with the error message and a false flag.
 */
internal class DeleteWordNoteError(
    private val wordId: String
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // Update the global noteDeletes LiveData to reflect the error
        appViewModel.noteDeletes.value = NoteResult(wordId, "", error.errorMsg, false)
    }
}
