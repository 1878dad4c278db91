/*
 * Handles taps on child views inside an error-book row. When the tapped child is the delete icon,
 * it asks the user to confirm and hands the row's question objectId to DeleteErrorCollectCallback,
 * which runs on the positive button.
 */
package com.zenlazo.learn.app.exam.error.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ErrorBookItemChildClickListener(private val fragment: ExamQuestionErrorBookListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = fragment.listAdapter.data
        // Position is used as an index into the fragment's listAdapter data rather than the
        // adapter argument, and the cast throws if that entry is not an ExamQuestionSearch.
        val entity = data[position] as ExamQuestionSearch
        if (view.id == R.id.iv_delete) {
            val questionId = entity.objectId
            fragment.showConfirmDialogWithDefaults(
                message = "是否删除该错题？",
                negativeButtonText = "取消",
                positiveAction = DeleteErrorCollectCallback(fragment, questionId)
            )
        }
    }
}
