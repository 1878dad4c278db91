/*
 * Handles a tap on a child view of a search-history row: it hides the keyboard, then asks for
 * confirmation before the view model deletes that row's entry.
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
class DictSearchHistoryClickListener(val fragment: DictSearchFragment) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast throws ClassCastException if the fragment's binding is of another type. The row
        // is looked up by position only when the positive action runs, so it indexes the adapter
        // data as it is at that moment.
        KeyboardUtils.hideKeyboard((fragment.binding as FragmentDictSearchBinding).editSearch)
        //删除搜索记录
        fragment.showConfirmDialogWithDefaults(
            message = "是否删除该搜索记录？",
            negativeButtonText = "取消",
            positiveAction = { fragment.viewModel.deleteHistory(fragment.historyListAdapter.data[position]) }
        )
    }
}
