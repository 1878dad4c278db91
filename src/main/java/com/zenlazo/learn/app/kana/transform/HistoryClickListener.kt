package com.zenlazo.learn.app.kana.transform

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialog
import h0.c

class HistoryClickListener(private val fragment: KanaTransformFragment) :
    c {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Deletion runs only after the user confirms; cancelling leaves history unchanged.
        fragment.showConfirmDialog(
            message = "是否删除该记录？",
            positiveCallback = {
                fragment.viewModel.deleteHistory(fragment.listAdapter.data[position])
            },
            negativeText = "取消",
        )
    }

}
