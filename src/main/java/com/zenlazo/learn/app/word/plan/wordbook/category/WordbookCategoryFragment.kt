/*
 * Shows wordbook categories as swipeable pages under a tab indicator, with one child page per
 * category. initView binds the pager and the indicator to the shared fragments and titles lists
 * and registers a load and retry wrapper. initData starts the first fetch. The observer rebuilds
 * both lists on success and notifies the adapter and the navigator, or shows the error state on
 * failure. Pages and titles are filled in the same order, so each tab matches its page by
 * position.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.show

class WordbookCategoryFragment :
    BaseVbFragment<WordbookViewModel, FragmentWordbookCategoryBinding>() {

    lateinit var loadsir: LoadService<Any>
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    var planId: String = ""

    override fun initView() {
        // Defaults to empty when there are no arguments or no key, and is passed on to every child
        // page.
        planId = arguments?.getString("bundle_key_plan_id", "").orEmpty()

        val binding = binding!!
        binding.toolbar.setNavigationOnBackClick { nav().navigateUp() }

        // The retry lambda reads loadsir only when it runs, which is after this assignment has
        // finished.
        loadsir = loadSirRegister(binding.viewPager) {
            loadsir.showLoadingState()
            viewModel.getWordbookCategory()
        }

        binding.viewPager.setup(this, fragments, true)
        binding.magicIndicator.bindViewPager2(binding.viewPager, titles)
    }

    override fun initData() {
        loadsir.showLoadingState()
        viewModel.getWordbookCategory()
    }

    override fun createObserver() {
        // Both lists are cleared before refilling, so a repeated success replaces the pages
        // instead of appending duplicates. The offscreen limit is coerced to at least 1 because
        // ViewPager2 rejects 0, which an empty category list would otherwise give.
        viewModel.wordbookCategoryData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, onSuccess = {
                fragments.clear()
                titles.clear()
                it.forEach { obj ->
                    val bundle = Bundle()
                    // Each child page gets its category object and the plan id through arguments,
                    // which it reads back in its own initView.
                    bundle.putSerializable("bundle_key_category", obj)
                    bundle.putString("bundle_key_plan_id", planId)

                    val fragment = WordbookCategorySecondFragment()
                    fragment.arguments = bundle
                    fragments.add(fragment)
                }

                titles.addAll(it.map { obj -> obj.name })

                val binding = binding!!
                binding.divider.show()
                binding.magicIndicator.show()
                binding.magicIndicator.navigator.notifyDataSetChanged()
                binding.viewPager.adapter?.notifyDataSetChanged()
                binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
                loadsir.showSuccess()
            }, onError = {
                loadsir.showErrorState(it.errorMsg)
            })
        })
    }
}
