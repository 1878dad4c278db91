/*
 * On a long press, hides the keyboard and asks for confirmation before deleting the history entry
 * at that position.
 */
package com.zenlazo.learn.app.exam.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class HistoryDeleteListener(val fragment: ExamQuestionSearchFragment): OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Needs a non-null binding of type FragmentDictSearchBinding, or this line throws.
        KeyboardUtils.hideKeyboard((fragment.binding!! as FragmentDictSearchBinding).editSearch)
        fragment.showConfirmDialogWithDefaults("是否删除该搜索记录？", positiveAction = DeleteHistoryConfirmAction(fragment, position), negativeButtonText = "取消")
        // Returning true consumes the long press, so a normal click does not also fire.
        return true
    }

}
