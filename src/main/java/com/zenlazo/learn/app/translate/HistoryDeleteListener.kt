/*
 * Long-pressing a history row opens a confirmation dialog whose confirm action is a
 * DeleteHistoryAction for that row's position.
 */
package com.zenlazo.learn.app.translate

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class HistoryDeleteListener(val fragment: TranslateFragment) : OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        //删除某一条翻译记录
        fragment.showConfirmDialogWithDefaults(
            message = "是否删除该翻译记录？",
            positiveAction = DeleteHistoryAction(fragment, position),
            negativeButtonText = "取消"
        )
        // Returning true marks the long press as consumed.
        return true
    }
}
