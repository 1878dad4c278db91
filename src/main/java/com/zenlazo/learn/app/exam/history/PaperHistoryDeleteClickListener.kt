/*
 * Handles a long press on a history row: it looks up the row by position and, once the dialog is
 * confirmed, asks the view model to delete it by its objectId under the key "historyId".
 */
package com.zenlazo.learn.app.exam.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.chad.library.adapter.base.listener.OnItemLongClickListener

// Asks for confirmation, then deletes the paper history at the clicked position.
class PaperHistoryDeleteClickListener(
    private val fragment: ExamPaperHistoryFragment
) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val it = fragment.listAdapter.data[position]

        fragment.showConfirmDialogWithDefaults(
            "是否删除该做题历史？",
            positiveAction = { fragment.viewModel.deletePaperHistory(hashMapOf("historyId" to it.objectId), it) },
            negativeButtonText = "取消",
        )
        // Returning true consumes the long press.
        return true
    }
}
