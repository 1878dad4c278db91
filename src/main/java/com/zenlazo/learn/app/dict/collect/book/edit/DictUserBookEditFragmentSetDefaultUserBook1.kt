/*
 * Deferred action that, when invoked, calls the fragment's view model updateUserBook with 1 plus
 * the captured book's name and objectId.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import com.zenlazo.learn.app.dict.common.DUserBook

internal class DictUserBookEditFragmentSetDefaultUserBook1 internal constructor(
    fragment: DictUserBookEditFragment,
    private val dUserBook: DUserBook
) : () -> Unit {
    private val fragment: DictUserBookEditFragment

    init {
        this.fragment = fragment
    }

    override fun invoke() {
        fragment.viewModel.updateUserBook(1, dUserBook.name, dUserBook.objectId)
    }
}
