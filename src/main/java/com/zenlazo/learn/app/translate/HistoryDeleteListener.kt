package com.zenlazo.learn.app.translate

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import listener.OnItemClickListener

class HistoryDeleteListener(val fragment: TranslateFragment) : OnItemClickListener {

    /**
     * Nothing is deleted here; the positive button runs DeleteHistoryAction with the tapped
     * position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //删除某一条翻译记录
        fragment.showConfirmDialogWithDefaults(
            title = "是否删除该翻译记录？",
            positiveButtonAction = DeleteHistoryAction(fragment, position),
            negativeButtonText = "取消"
        )
    }
}
