package com.zenlazo.learn.app.reading.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import h0.c

/**
 * 单击
 */
class ReadingHistoryClickListener(private val fragment: ReadingHistoryFragment) : c {

    /**
     * Position indexes the fragment's adapter data, so it must still match the clicked row when
     * the click arrives.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is captured before the dialog opens, so confirming deletes this row even if the
        // list changes meanwhile.
        val item = fragment.getListAdapter().data[position]
        fragment.showConfirmDialogWithDefaults(
            "是否删除该阅读历史？",
            positiveCallback = {
                fragment.deleteReadingHistory(item)
            },
            negative = "取消"
        )
    }

}
