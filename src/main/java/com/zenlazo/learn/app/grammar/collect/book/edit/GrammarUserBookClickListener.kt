/*
 * Handles taps on the set-default, edit and delete buttons inside a book row. Set-default and
 * delete refuse a book whose def is 1 with a toast. Otherwise they ask for confirmation, and the
 * action object runs only when the user confirms.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast

class GrammarUserBookClickListener(
    private val fragment: GrammarUserBookEditFragment
): OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.item_book_set_mode -> {
                // position indexes fragment.listAdapter.data, not the adapter parameter, so the
                // listener must be attached to that same adapter.
                val userBook = fragment.listAdapter.data[position]
                if (userBook.def == 1) {
                    fragment.showFragmentToast("已经是默认收藏本了")
                    return
                }
                fragment.showConfirmDialogWithDefaults(
                    message = "是否设置该收藏本为默认？",
                    positiveAction = SetDefaultUserBookAction(fragment, userBook),
                    negativeButtonText = "取消"
                )
            }
            R.id.item_book_set_edit -> {
                val userBook = fragment.listAdapter.data[position]
                // Editing needs no confirmation and opens the rename dialog directly with this
                // book.
                fragment.navToGrammarUserBookUpdateDialog2(userBook)
            }
            R.id.item_book_set_delete -> {
                val userBook = fragment.listAdapter.data[position]
                // The default book cannot be deleted, and the early return skips the confirmation
                // dialog.
                if (userBook.def == 1) {
                    fragment.showFragmentToast("不能删除默认收藏本")
                    return
                }
                fragment.showConfirmDialogWithDefaults(
                    message = "是否删除该收藏本？",
                    positiveAction = DeleteUserBookAction(fragment, userBook),
                    negativeButtonText = "取消"
                )
            }
        }
    }
}
