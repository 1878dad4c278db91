/*
 * A no-argument callback that, when invoked, asks the fragment's view model to update the given
 * book, passing 1 with its name and objectId.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import com.zenlazo.learn.app.grammar.common.GrammarUserBook

internal class SetDefaultUserBookAction(
    private val fragment: GrammarUserBookEditFragment,
    private val userBook: GrammarUserBook
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateUserBook(1, userBook.name, userBook.objectId)
    }
}
