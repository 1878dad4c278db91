/*
 * Deletes the given collection book through the fragment's view model once the user confirms.
 */
package com.zenlazo.learn.app.dict.collect.book

import com.zenlazo.learn.app.dict.common.DUserBook

class DeleteUserBookAction(
    private val fragment: DictUserBookFragment, private val userBook: DUserBook
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteUserBook(userBook)
    }
}
