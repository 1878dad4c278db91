/*
 * Deletes the note for one word by passing the stored word id to the fragment's view model.
 */
package com.zenlazo.learn.app.dict.note

class DeleteWordNoteAction(
    private val fragment: DictWordNoteListFragment,
    private val wordId: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteWordNote(wordId)
    }
}
