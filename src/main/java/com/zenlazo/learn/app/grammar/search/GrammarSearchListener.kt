/*
 * Routes query changes from the search box into a refreshed search, and routes item clicks into
 * the fragment's detail view.
 */
package com.zenlazo.learn.app.grammar.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickEventListener
import option.OptionSearch.OnQueryChangeListener

class GrammarSearchListener(private val fragment: GrammarSearchFragment) : OnQueryChangeListener,
    ClickEventListener {

    override fun onQueryChanged(keyword: String?) {
        // The keyword is stored before calling search(true), because search reads it from the view
        // model.
        fragment.viewModel.keyword = keyword!!
        fragment.viewModel.search(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes historyListAdapter's data, whichever adapter reported the click.
        fragment.grammarDetail(fragment.historyListAdapter.data[position], false)
    }

}
