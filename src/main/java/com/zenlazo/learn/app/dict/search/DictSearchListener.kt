/*
 * Connects a DictSearchFragment's query input and history list to its view model. Each query
 * change stores the keyword and starts a fresh search in the fragment's searchLang. Tapping a
 * history row opens that entry.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import option.OptionSearch
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickEventListener

class DictSearchListener(private val fragment: DictSearchFragment):
    OptionSearch.OnQueryChangeListener, ClickEventListener{
    override fun onQueryChanged(keyword: String?) {
        fragment.viewModel.keyword = keyword!!
        fragment.viewModel.search(true, fragment.searchLang)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        fragment.openSearchResult(fragment.historyListAdapter.data[position], false)
    }
}
