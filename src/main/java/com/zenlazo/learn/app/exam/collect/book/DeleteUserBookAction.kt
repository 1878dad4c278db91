/*
 * A no-argument callback that, when run, asks the fragment's view model to delete the given user
 * book.
 */
package com.zenlazo.learn.app.exam.collect.book

import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

/**
 * 删除
 */
internal class DeleteUserBookAction(
    val fragment: ExamQuestionUserBookFragment,
    val userBook: ExamQuestionUserBook
) : (() -> Unit) {

    override fun invoke() {
        fragment.viewModel.deleteUserBook(userBook)
    }
}
