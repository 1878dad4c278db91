/*
 * Shows the grammar book library as a tab strip over a ViewPager2, with one page per top-level
 * category. initView binds the `fragments` and `titles` lists to the pager and indicator, so it
 * must run before loading starts. loadData and the LoadSir retry callback both show the loading
 * state and ask the view model for categories. The observer rebuilds both lists in place from the
 * result, notifies the pager and indicator, and switches LoadSir to success. On failure it
 * switches LoadSir to the error state.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import app.base.BaseVbFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController
import viewext.show

/**
 * 类目
 */
class GrammarBookCategoryFragment : BaseVbFragment<GrammarBookViewModel, FragmentWordbookCategoryBinding>() {

    /**
     * Assigned in initView and used by the retry callback, loadData and the observer, so none of
     * these may run before initView.
     */
    private lateinit var loadsir: LoadService<Any>

    private val fragments = ArrayList<Fragment>()

    private val titles = ArrayList<String>()

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("语法书库") {
            findNavController().navigateUp()
        }

        // The retry callback reads `loadsir` only when it runs, and by then the assignment here
        // has finished.
        loadsir = loadSirRegister(binding.viewPager) {
            loadsir.showLoadingState()
            viewModel.getGrammarBookCategory()
        }

        binding.viewPager.setup(this, fragments, true)
        binding.magicIndicator.bindViewPager2(binding.viewPager, titles)
    }

    override fun loadData() {
        loadsir.showLoadingState()
        viewModel.getGrammarBookCategory()
    }

    override fun createObserver() {
        viewModel.grammarBookCategories.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                // Both lists are cleared before refilling, so a second emission, for example after
                // a retry, replaces the tabs instead of adding duplicates.
                fragments.clear()
                titles.clear()
                it.forEach { first ->
                    fragments.add(
                        GrammarBookCategorySecondFragment().apply {
                            arguments = Bundle().apply {
                                // This key must match the one GrammarBookCategorySecondFragment
                                // reads. Otherwise the page shows an empty list.
                                putSerializable("bundle_key_category", first)
                            }
                        }
                    )
                }
                // Titles follow the same order as the fragments, so tab i labels page i.
                titles.addAll(it.map { first -> first.name })
                binding.divider.show()
                binding.magicIndicator.show()
                binding.magicIndicator.navigator.notifyDataSetChanged()
                binding.viewPager.adapter?.notifyDataSetChanged()
                // Keeps every category page alive. The minimum of 1 is needed because ViewPager2
                // rejects 0, so an empty result still sets the limit to 1.
                binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
                loadsir.showSuccess()
            }, {
                loadsir.showErrorState(it.errorMsg)
            })
        }
    }
}
