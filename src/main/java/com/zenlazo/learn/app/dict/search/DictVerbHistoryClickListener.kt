/*
 * Handles a tap on a child view of a verb-search history row: it hides the keyboard and asks for
 * confirmation, and the positive action is a DeleteHistoryCallback built from the fragment and the
 * row position.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

/**
 * 点击事件监听
 */
class DictVerbHistoryClickListener(val fragment: DictVerbSearchFragment) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The fragment's binding must be a FragmentDictSearchBinding, or this cast throws
        // ClassCastException.
        KeyboardUtils.hideKeyboard((fragment.binding as FragmentDictSearchBinding).editSearch)
        //删除搜索记录
        fragment.showConfirmDialogWithDefaults(
            message = "是否删除该搜索记录？",
            negativeButtonText = "取消",
            positiveAction = DeleteHistoryCallback(fragment, position)
        )
    }
}
