/*
 * Lists the books of one category. The category arrives as a serialized argument from
 * GrammarBookCategoryFragment and is read once in initView. The list is vertical with spacing
 * between items, and item clicks go to a ListEventDispatcher.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import app.base.BaseVbFragment
import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.grammar.common.GrammarBookCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding

/**
 * 语法书合集
 */
class GrammarBookCategorySecondFragment : BaseVbFragment<BaseViewModel, FragmentWordbookCategorySecondBinding>() {

    val listAdapter by lazy {
        GrammarBookCategorySecondAdapter(arrayListOf(), R.layout.item_recycler_wordbook_category_second)
    }

    override fun initView() {
        // Missing arguments, or a value of another type, leave the adapter on its initial empty
        // list.
        arguments?.getSerializable("bundle_key_category")?.let {
            if (it is GrammarBookCategory) {
                it.list?.apply {
                    // A null or empty sub-list also leaves the adapter empty. setList is called
                    // only when there are items.
                    if (isNotEmpty())
                        listAdapter.setList(it.list)
                }
            }
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter).addItemDecoration(
            SpacingItemDecoration(
                (16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true
            )
        )
        // The dispatcher gets this fragment and the value 6 for every click in the list.
        listAdapter.setOnItemClickListener(ListEventDispatcher(this, 6))
    }
}
