/*
 * A row-popup click handler that closes the fragment's current edit popup, if any, then opens the
 * update dialog preloaded with this book.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookUpdateDialog
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

internal class EditUserBookClick(
    val fragment: ExamQuestionUserBookFragment,
    val userBook: ExamQuestionUserBook
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        fragment.editPopup?.dismiss()
        fragment.navToExamQuestionUserBookUpdateDialog(userBook)
    }
}
