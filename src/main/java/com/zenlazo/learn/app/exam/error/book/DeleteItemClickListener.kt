/*
 * Handles a tap on the popup's delete entry by asking the fragment's view model to delete this
 * book on the server, then posting it to deletedBook or showing the error as a toast.
 */
package com.zenlazo.learn.app.exam.error.book

import android.view.View
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.common.ext.request

class DeleteItemClickListener(
    private val fragment: ExamQuestionErrorBookFragment,
    private val userBook: ExamQuestionErrorBook
) : (View) -> Unit {

    override fun invoke(v: View) {
        val viewModel = fragment.viewModel
        viewModel.request(
            { deleteUserBook(hashMapOf("bookId" to userBook.objectId)) },
            deleteUserBookSuccess(viewModel, userBook),
            deleteUserBookError
        )
    }
}
