/*
 * Connects the verb-search query box and history list. Every query change becomes a fresh
 * search(true) in the view model, and a null keyword makes the !! throw. Tapping a history row
 * opens that word's detail.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import option.OptionSearch
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 搜索监听
 */
class DictVerbSearchListener(val fragment: DictVerbSearchFragment) : OptionSearch.OnQueryChangeListener, OnItemClickListener {
    // 搜索框输入监听
    override fun onQueryChanged(keyword: String?) {
        (fragment.viewModel as DictSearchViewModel).keyword = keyword!!
        (fragment.viewModel as DictSearchViewModel).search(true)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The entry is read from the adapter's current data at the tapped position.
        fragment.wordDetail(fragment.historyListAdapter.data[position], false)
    }
}
