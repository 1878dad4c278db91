package com.zenlazo.learn.app.segment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showConfirmDialog
import h0.c

class DeleteHistoryClickListener(private val fragment: KanjiSegmentFragment) :
    c {

    /**
     * Item-click callback from the adapter library's listener interface; asks for confirmation
     * before deleting the row at position.
     */
    override fun a(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment.showConfirmDialog(
            "是否删除该记录？",
            onConfirm = {
                deleteHistory(fragment, position)
            }, cancelText = "取消"
        )
    }

    // 删除历史记录
    private fun deleteHistory(fragment: KanjiSegmentFragment, position: Int) {
        // 删除记录
        val historyItem = fragment.historyAdapter.getItem(position)
        // The row may already be gone by the time the dialog is confirmed, so a missing item is
        // ignored.
        if (historyItem == null) return
        // The record is handed to the view model before the row leaves the adapter, while getItem
        // still returns it.
        fragment.viewModel.deleteHistory(historyItem)

        fragment.historyAdapter.removeAt(position) // 从适配器中删除项

        // When the last row is removed the list shows the empty layout instead of a blank area.
        if (fragment.historyAdapter.data.isEmpty()) { // 如果适配器没有数据了，就显示空视图
            fragment.historyAdapter.setEmptyView(R.layout.layout_empty)
        } else {
            // Refreshes the row that moved into the removed slot; the check allows position equal
            // to the new size.
            position.takeIf { it <= fragment.historyAdapter.data.size }?.let {
                fragment.historyAdapter.notifyItemChanged(it)
            }
        }
    }

}
