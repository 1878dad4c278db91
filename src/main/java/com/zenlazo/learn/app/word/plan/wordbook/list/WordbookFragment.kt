/*
 * Shows the wordbooks of one second-level category and, when opened with a plan id, lets the user
 * add one of them to that recite plan. initView reads the category and plan id from the arguments,
 * wraps swipeRefresh in the loadsir state view and wires up the list. initData depends on initView
 * having run first, because loadsir is lateinit and category is set there. initData asks
 * WordbookViewModel for the list, and the observer in createObserver fills the adapter and
 * switches loadsir to success or error. When RecitePlanViewModel reports a successful add, the
 * screen pops back to the home navigation destination.
 */
package com.zenlazo.learn.app.word.plan.wordbook.list

import app.base.BaseVbFragment
import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController

class WordbookFragment : BaseVbFragment<WordbookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Lazy, so the observer and WordbookItemClickListener share one adapter; its data list is what
     * item clicks index into.
     */
    val listAdapter: WordbookAdapter by lazy { WordbookAdapter(arrayListOf()) }

    lateinit var loadsir: LoadService<Any>

    /**
     * Stays null unless the arguments hold a WordbookCategorySecond; initData leaves the screen
     * when it is still null.
     */
    var category: WordbookCategorySecond? = null
    val recitePlanViewModel by viewModels<RecitePlanViewModel>()
    /**
     * Empty means browse mode; a non-empty value makes WordbookItemClickListener add books to this
     * plan instead of opening them.
     */
    var planId = ""

    override fun createObserver() {
        viewModel.wordbookListData.observe(viewLifecycleOwner) {
            // The refresh spinner stops on both success and error results.
            binding.swipeRefresh.isRefreshing = false
            parseState(it, {
                // Each book takes the category cover, or an empty string when there is no
                // category, before the list replaces the adapter data.
                it.forEach { b -> b.cover = category?.cover ?: "" }
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, {
                loadsir.showErrorState(it.errorMsg)
            })
        }

        recitePlanViewModel.addWordbookWordResult.observe(viewLifecycleOwner) {
            parseState(it, {
                findNavController().popBackStack(R.id.home_navigation, false)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView() {
        arguments?.apply {
            getSerializable("bundle_key_category")?.let {
                if (it is WordbookCategorySecond) {
                    category = it
                }
            }
            planId = getString("bundle_key_plan_id", "") ?: ""
        }
        attachViewModel(recitePlanViewModel)
        binding.apply {
            toolbar.setTitleOnBackClick(category?.name ?: "") {
                findNavController().navigateUp()
            }
            // The callback passed here shows the loading state and requests the same category
            // again.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getWordbookList(category?.objectId ?: "")
            }
            swipeRefresh.setup {
                viewModel.getWordbookList(category?.objectId ?: "")
            }
            recycler.setup(LinearLayoutManager(context), listAdapter)
            // Spacing is 8dp turned into pixels with rounding: at density 2.0, (16 + 0.5).toInt()
            // gives 16 px.
            recycler.addItemDecoration(
                SpacingItemDecoration((8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            listAdapter.setOnItemClickListener(WordbookItemClickListener(this@WordbookFragment))
        }
    }

    override fun initData() {
        // Without a category there is nothing to load, so the screen navigates up.
        if (category == null) {
            findNavController().navigateUp()
            return
        }
        // The loading state shows only when the adapter is empty, so a reload keeps existing rows
        // visible.
        if (listAdapter.data.isEmpty()) loadsir.showLoadingState()
        viewModel.getWordbookList(category?.objectId ?: "")
    }
}
