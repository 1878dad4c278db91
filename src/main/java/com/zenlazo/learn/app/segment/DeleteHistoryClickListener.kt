/*
 * Long-pressing a row in the fragment's history list asks for confirmation. Confirming deletes
 * that record through the fragment's view model and removes it from the list adapter. If the list
 * is then empty, the empty layout is shown; otherwise the row now at the deleted position is
 * refreshed.
 */
package com.zenlazo.learn.app.segment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class DeleteHistoryClickListener(private val fragment: KanjiSegmentFragment) :
    OnItemLongClickListener {

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        fragment.showConfirmDialogWithDefaults(
            "是否删除该记录？",
            positiveAction = {
                deleteHistory(fragment, position)
            }, negativeButtonText = "取消"
        )
        // Returning true marks the long press as handled, even before the user answers the dialog.
        return true
    }

    // 删除历史记录
    private fun deleteHistory(fragment: KanjiSegmentFragment, position: Int) {
        // 删除记录
        val historyItem = fragment.listAdapter.getItem(position)
        // A position with no item ends the deletion before the view model or adapter is touched.
        if (historyItem == null) return
        fragment.viewModel.deleteHistory(historyItem)

        fragment.listAdapter.removeAt(position) // 从适配器中删除项

        if (fragment.listAdapter.data.isEmpty()) { // 如果适配器没有数据了，就显示空视图
            fragment.listAdapter.setEmptyView(R.layout.layout_empty)
        } else {
            position.takeIf { it <= fragment.listAdapter.data.size }?.let {
                fragment.listAdapter.notifyItemChanged(it)
            }
        }
    }

}
