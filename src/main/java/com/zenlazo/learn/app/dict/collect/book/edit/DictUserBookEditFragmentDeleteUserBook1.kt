/*
 * Deferred action that, when invoked, asks the edit fragment's view model to delete the book
 * captured at construction.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import com.zenlazo.learn.app.dict.common.DUserBook

internal class DictUserBookEditFragmentDeleteUserBook1 internal constructor(
    fragment: DictUserBookEditFragment,
    private val dUserBook: DUserBook
) : () -> Unit {
    private val fragment: DictUserBookEditFragment

    init {
        this.fragment = fragment
    }

    override fun invoke() {
        fragment.viewModel.deleteUserBook(dUserBook)
    }
}
