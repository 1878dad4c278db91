/*
 * When a history row is tapped, asks the user to confirm and, if they agree, deletes that row's
 * entry through the view model.
 */
package com.zenlazo.learn.app.kana.transform

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.chad.library.adapter.base.listener.OnItemClickListener

class HistoryClickListener(private val fragment: KanaTransformFragment) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The entry is looked up by position only after confirmation, so the adapter's data is
        // read at that moment.
        fragment.showConfirmDialogWithDefaults(
            message = "是否删除该记录？",
            positiveAction = {
                fragment.viewModel.deleteHistory(fragment.listAdapter.data[position])
            },
            negativeButtonText = "取消",
        )
    }

}
