/*
 * Sends query edits to the view model as a fresh search, and sends history row taps to the
 * fragment's submitSearch.
 */
package com.zenlazo.learn.app.exam.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickEventListener
import option.OptionSearch

class ExamQuestionSearchListener(val fragment: ExamQuestionSearchFragment) : OptionSearch.OnQueryChangeListener, ClickEventListener {

    override fun onQueryChanged(query: String?) {
        val model = fragment.viewModel as ExamQuestionSearchViewModel
        // A null query throws here, and keyword must be set before search(true) reads it.
        model.keyword = query!!
        (fragment.viewModel as ExamQuestionSearchViewModel).search(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the item from historyListAdapter, not from the adapter argument.
        fragment.submitSearch((fragment.historyListAdapter.data)[position], false)
    }

}
