/*
 * Delete action of the item edit popup: it first dismisses the popup. A book whose def is 1 is
 * refused with a toast. Any other book gets a confirmation dialog whose positive button runs
 * DeleteUserBookAction.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class ItemEditPopupDeleteListener(private val fragment: GrammarUserBookFragment, private val userBook: GrammarUserBook) : Function1<View,Unit> {
    override fun invoke(it: View) {
        fragment.itemEditPopup?.dismiss()
        val def = userBook.def
        if (def == 1) {
            fragment.showFragmentToast("不能删除默认收藏本")
        } else {
            fragment.showConfirmDialogWithDefaults("是否删除该收藏本？", negativeButtonText = "取消", positiveAction = DeleteUserBookAction(fragment, userBook))
        }
    }
}
