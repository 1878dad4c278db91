/*
 * Handles a long press on a reading-history row by asking for confirmation and, on confirm, having
 * the fragment delete that item.
 */
package com.zenlazo.learn.app.reading.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.chad.library.adapter.base.listener.OnItemLongClickListener

/**
 * 长按删除
 */
class ReadingHistoryClickListener(private val fragment: ReadingHistoryFragment) : OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // The Reading is taken from the fragment's adapter before the dialog opens, so the delete
        // acts on that captured item.
        val item = fragment.listAdapter.data[position]
        fragment.showConfirmDialogWithDefaults(
            "是否删除该阅读历史？",
            positiveAction = {
                fragment.deleteReadingHistory(item)
            },
            negativeButtonText = "取消"
        )
        // Returning true marks the long press as consumed.
        return true
    }

}
