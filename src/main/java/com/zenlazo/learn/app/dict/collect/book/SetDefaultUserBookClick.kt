/*
 * A click handler used as a (View) -> Unit, so it fits wherever a click lambda is expected.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import com.zenlazo.learn.app.dict.common.DUserBook

/**
 * Popup menu item that closes the popup and makes this book the default one (def 1).
 */
class SetDefaultUserBookClick(
    private val fragment: DictUserBookFragment, private val userBook: DUserBook
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.editPopup?.dismiss()
        // Name and objectId go unchanged; only def is set.
        fragment.viewModel.updateUserBook(1, userBook.name, userBook.objectId)
    }
}
