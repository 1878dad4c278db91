/*
 * Packs one book's set-default action as a no-argument function calling updateUserBook with 1, its
 * name and objectId.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import com.zenlazo.learn.app.kanji.common.KanjiUserBook

internal class SetDefaultUserBookCallback(private val fragment: KanjiUserBookEditFragment, private val book: KanjiUserBook) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateUserBook(1, book.name, book.objectId)
    }
}
