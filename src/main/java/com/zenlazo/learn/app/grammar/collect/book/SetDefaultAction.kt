/*
 * A click handler used as a (View) -> Unit for a grammar book's popup.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.view.View
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

/**
 * Click handler for the popup's set-default entry: closes the popup, then asks the server to make
 * this book the default one (def 1, name unchanged).
 */
class SetDefaultAction(private val fragment: GrammarUserBookFragment, private val userBook: GrammarUserBook) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.itemEditPopup?.dismiss()
        // Only def changes; the book's current name and objectId are sent as they are.
        fragment.viewModel.updateUserBook(1, userBook.name, userBook.objectId)
    }
}
