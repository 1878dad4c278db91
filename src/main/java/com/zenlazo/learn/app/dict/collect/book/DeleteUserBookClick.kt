/*
 * Handles the delete button for one collection book. It first closes the edit popup. For the
 * default book it refuses with a toast. Otherwise it asks for confirmation and runs
 * DeleteUserBookAction only from the positive button.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook

class DeleteUserBookClick(
    private val fragment: DictUserBookFragment, private val userBook: DUserBook
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.editPopup?.dismiss()

        if (userBook.def == 1) {
            fragment.showFragmentToast("不能删除默认收藏本")
        } else {
            fragment.showConfirmDialogWithDefaults(
                message = "是否删除该收藏本？",
                positiveAction = DeleteUserBookAction(fragment, userBook),
                negativeButtonText = "取消"
            )
        }
    }
}
