/*
 * A long press on a history item hides the keyboard and opens a confirm dialog; only its positive
 * button runs DeleteHistoryAction for that position.
 */
package com.zenlazo.learn.app.grammar.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

// 删除历史记录
class DeleteHistoryClickListener(private val fragment: GrammarSearchFragment) :
    OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Throws if the fragment's binding is null or is not a FragmentDictSearchBinding.
        KeyboardUtils.hideKeyboard((fragment.binding!! as FragmentDictSearchBinding).editSearch)
        fragment.showConfirmDialogWithDefaults(message = "是否删除该搜索记录？",
            positiveAction = DeleteHistoryAction(fragment, position),
            negativeButtonText = "取消")
        // Returning true consumes the long press.
        return true
    }
}
