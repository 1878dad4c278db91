/*
 * Callback that deletes note id through the fragment's view model when invoked.
 */
package com.zenlazo.learn.app.kanji.note

class DeleteNoteAction(private val fragment: KanjiNoteListFragment, private val id: String) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteNote(id)
    }
}
