/*
 * Packs one book's deletion as a no-argument function that hands the book to the fragment's view
 * model.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import com.zenlazo.learn.app.kanji.common.KanjiUserBook

internal class DeleteUserBookCallback(private val fragment: KanjiUserBookEditFragment, private val book: KanjiUserBook) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteUserBook(book)
    }
}
