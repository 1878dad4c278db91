package com.zenlazo.learn.app.exam.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults

// Asks for confirmation, then deletes the paper history at the clicked position.
class PaperHistoryDeleteClickListener(
    private val fragment: ExamPaperHistoryFragment
) : h0.c {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read at click time and captured, so confirming deletes this entry even if
        // the list changes while the dialog is open.
        val it = fragment.listAdapter.b_3[position]

        fragment.showConfirmDialogWithDefaults(
            contentText = "是否删除该做题历史？",
            onConfirm = { fragment.viewModel.deletePaperHistory(it) },
            cancelText = "取消",
        )
    }
}
