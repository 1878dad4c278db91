/*
 * Handles taps on child views of the book list rows in KanjiUserBookEditFragment, reading the
 * tapped book from the fragment's listAdapter. A row tap opens book selection. The set-default and
 * delete buttons refuse the default book with a toast. Otherwise they ask for confirmation and
 * hand the book to a callback that runs on confirm.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookSelect
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 *
 * @description RecyclerView 各子控件的点击监听
 *
 */
class KanjiUserBookItemClickListener(private val fragment: KanjiUserBookEditFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.std_word_item -> {
                // position indexes the list that fired the click, so this assumes that list is
                // fragment.listAdapter.
                val curr = fragment.listAdapter.data[position]
                fragment.navToKanjiUserBookSelect(curr);
            }
            R.id.btnSetDefault -> {
                val curr = fragment.listAdapter.data[position]
                // def == 1 marks the default book, so setting it again stops here before any
                // dialog shows.
                if (curr.def == 1) {
                    fragment.showFragmentToast("已经是默认汉字收藏本了")
                    return
                }
                fragment.showConfirmDialogWithDefaults(
                    "是否设置该汉字收藏本为默认？",
                    positiveAction = SetDefaultUserBookCallback(fragment,curr),
                    negativeButtonText = "取消"
                )
            }
            R.id.btnDelete -> {
                val curr = fragment.listAdapter.data[position]
                // The default book cannot be deleted, so the delete dialog is never shown for it.
                if (curr.def == 1) {
                    fragment.showFragmentToast("不能删除默认汉字收藏本")
                    return
                }
                fragment.showConfirmDialogWithDefaults(
                    "是否删除该汉字收藏本？",
                    positiveAction = DeleteUserBookCallback(fragment,curr),
                    negativeButtonText = "取消"
                )
            }
        }
    }
}
