/*
 * Deletion callback, run as a no-argument function, that asks the fragment's view model to delete
 * the captured book.
 */
package com.zenlazo.learn.app.grammar.collect.book

import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class DeleteUserBookAction(private val fragment: GrammarUserBookFragment, private val userBook: GrammarUserBook) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.deleteUserBook(userBook)
    }
}
