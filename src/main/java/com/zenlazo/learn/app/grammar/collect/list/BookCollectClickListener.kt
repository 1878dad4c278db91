/*
 * Handles child-view clicks in the fragment's list. Only a checkbox click does anything: it sends
 * that row's grammar id and selected flag to the view model's book-collect update.
 */
package com.zenlazo.learn.app.grammar.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R

class BookCollectClickListener(private val fragment: GrammarUserBookListFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val grammarSearch = fragment.listAdapter.data[position]
        // 这里可以访问适配器中的数据
        // position指针点击的位置

        when (view.id) {
            R.id.checkbox -> {
                // A selected value of true removes the grammar from the book, and false adds it.
                fragment.viewModel.bookUserCollectUpdate(grammarSearch.objectId, grammarSearch.selected)
            }
        }
    }

}
