/*
 * Lists the second-level wordbooks of one category and handles adding a chosen one to a recite
 * plan. initView reads the category and the plan id from arguments, fills the adapter, and wires
 * clicks to a listener that receives this fragment. The add result is observed here. On success
 * the fragment returns to the home navigation destination, and on error it shows a toast.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategory
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding
import navigation.nav

class WordbookCategorySecondFragment :
    BaseVbFragment<WordbookViewModel, FragmentWordbookCategorySecondBinding>() {

    /**
     * Scoped to this fragment, so each category page has its own instance and its own result
     * stream.
     */
    val recitePlanViewModel by viewModels<RecitePlanViewModel>()

    val listAdapter by lazy { WordbookCategoryState(ArrayList(), R.layout.item_wordbook_category_second) }

    var planId: String = ""

    override fun initView() {
        arguments?.let {
            planId = it.getString("bundle_key_plan_id", "").orEmpty()
            val book = it.getSerializable("bundle_key_category")
            // The type and emptiness checks mean that a missing or empty category leaves the list
            // empty.
            if (book is WordbookCategory && !book.list.isNullOrEmpty()) {
                listAdapter.setList(book.list)
            }
        }

        attachViewModel(recitePlanViewModel)

        val binding = binding!!
        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // The spacing is 16dp converted to pixels with rounding, so a density of 2.75 gives 44.
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
        )
        listAdapter.setOnItemClickListener(WordbookCategorySecondClickListener(this))
    }

    override fun createObserver() {
        recitePlanViewModel.addWordbookWordResult.observe(viewLifecycleOwner, Observer {
            parseState(it, onSuccess = {
                nav().popBackStack(R.id.home_navigation, false)
            }, onError = { error ->
                showFragmentToast(error.errorMsg)
            })
        })
    }
}
