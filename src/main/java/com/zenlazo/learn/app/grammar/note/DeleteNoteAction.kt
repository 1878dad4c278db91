/*
 * Callable that asks the fragment's view model to delete the note with this id.
 */
package com.zenlazo.learn.app.grammar.note

internal class DeleteNoteAction(
    private val fragment: GrammarNoteListFragment,
    private val id: String
) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.deleteNote(id)
    }
}
