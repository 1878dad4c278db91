/*
 * A row-popup click handler that always closes the fragment's current edit popup first, then
 * either refuses with a toast or shows a confirm dialog whose positive button runs
 * DeleteUserBookAction.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

internal class DeleteUserBookClick(
    val fragment: ExamQuestionUserBookFragment,
    val userBook: ExamQuestionUserBook
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        fragment.editPopup?.dismiss()
        // A def value of 1 marks the default book, which is blocked from deletion here.
        if (userBook.def == 1) {
            fragment.showFragmentToast("不能删除默认收藏本")
        } else {
            fragment.showConfirmDialogWithDefaults("是否删除该收藏本？",
                positiveAction = DeleteUserBookAction(fragment, userBook),
                negativeButtonText = "取消"
            )
        }
    }
}
