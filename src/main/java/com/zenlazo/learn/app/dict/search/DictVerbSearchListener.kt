package com.zenlazo.learn.app.dict.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import search.OptionSearch

/**
 * 搜索监听
 */
class DictVerbSearchListener(val fragment: DictVerbSearchFragment) : OptionSearch.OnQueryChangeListener, h0.b {
    // 搜索框输入监听
    override fun onKeywordChanged(keyword: String?) {
        (fragment.getViewModel() as DictSearchViewModel).keyword = keyword!!
        (fragment.getViewModel() as DictSearchViewModel).search(true)
    }

    override fun e(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes the history adapter, not the adapter passed in.
        fragment.openWordDetail(fragment.getHistoryListAdapter().data[position], false)
    }
}
