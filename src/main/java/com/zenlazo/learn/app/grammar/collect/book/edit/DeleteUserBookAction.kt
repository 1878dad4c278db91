/*
 * A no-argument callback that, when invoked, asks the edit fragment's view model to delete the
 * given user book.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import com.zenlazo.learn.app.grammar.common.GrammarUserBook

internal class DeleteUserBookAction(
    private val fragment: GrammarUserBookEditFragment,
    private val userBook: GrammarUserBook
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteUserBook(userBook)
    }
}
