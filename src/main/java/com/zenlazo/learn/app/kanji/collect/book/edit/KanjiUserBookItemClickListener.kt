package com.zenlazo.learn.app.kanji.collect.book.edit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookSelect
import com.zenlazo.learn.app.common.ext.showConfirmDialog
import com.zenlazo.learn.app.common.ext.showFragmentToast
import listener.ItemChildClickListener

/**
 *
 * @description RecyclerView 各子控件的点击监听
 *
 */
class KanjiUserBookItemClickListener(private val fragment: KanjiUserBookEditFragment) :
    ItemChildClickListener {
    override fun onChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.std_word_item -> {
                // Indexes fragment.listAdapter rather than the adapter argument, so both must hold
                // the same list.
                val curr = fragment.listAdapter.data[position]
                fragment.navToKanjiUserBookSelect(curr);
            }
            R.id.btn_set_default -> {
                val curr = fragment.listAdapter.data[position]
                // The current default book is rejected before any dialog opens, so setting it
                // again never reaches the confirm step.
                if (curr.def == 1) {
                    showFragmentToast(fragment,"已经是默认汉字收藏本了")
                    return
                }
                // The change itself is handed to the dialog as its confirm listener.
                showConfirmDialog(
                    fragment,
                    "是否设置该汉字收藏本为默认？",
                    subOnClickListener = setDefaultUserBook(fragment,curr),
                    cancelText = "取消"
                )
            }
            R.id.btn_delete -> {
                val curr = fragment.listAdapter.data[position]
                // The default book can never be deleted; this check runs before the confirm dialog
                // opens.
                if (curr.def == 1) {
                    showFragmentToast(fragment,"不能删除默认汉字收藏本")
                    return
                }
                showConfirmDialog(
                    fragment,
                    "是否删除该汉字收藏本？",
                    subOnClickListener = deleteUserBook(fragment,curr),
                    cancelText = "取消"
                )
            }
        }
    }
}
