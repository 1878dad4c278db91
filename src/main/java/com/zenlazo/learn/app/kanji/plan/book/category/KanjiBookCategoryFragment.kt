/*
 * Shows the kanji book categories as swipeable tabs, with one page and one tab title for each
 * category. initView sets up the toolbar and wraps the pager in a LoadSir service whose retry asks
 * again for categories. It also hands the shared fragments and titles lists to the pager and the
 * indicator. loadData and that retry both start a request on the view model, and the categories
 * observer answers it. On success the observer rebuilds both lists in place and tells the pager
 * and indicator to refresh. On failure it shows the error state.
 */
package com.zenlazo.learn.app.kanji.plan.book.category

import app.base.BaseVbFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.bindViewPager2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.kanji.common.KanjiBookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import viewext.show

class KanjiBookCategoryFragment : BaseVbFragment<KanjiBookViewModel, FragmentWordbookCategoryBinding>() {

    /**
     * This is assigned only in initView, but the retry lambda, loadData and the observer all use
     * it, so they depend on initView having run first.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * The pager and the indicator keep these two lists from initView onward, so they are changed
     * in place and never reassigned.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun initView() {
        binding.apply {
            toolbar.setTitleOnBackClick("汉字书库") {
                findNavController().navigateUp()
            }
            loadsir = loadSirRegister(viewPager) {
                loadsir.showLoadingState()
                viewModel.getKanjiBookCategory()
            }
            viewPager.setup(this@KanjiBookCategoryFragment, fragments, true)
            magicIndicator.bindViewPager2(viewPager, titles)
        }
    }

    override fun createObserver() {
        viewModel.categories.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = {
                binding.apply {
                    // Success replaces any earlier tabs with the current set of categories.
                    fragments.clear()
                    titles.clear()
                    // Each page receives its whole category through the arguments Bundle, and
                    // KanjiBookCategorySecondFragment reads it back under the same key.
                    it.forEach { kanjiBookCategory ->
                        val arguments = Bundle()
                        arguments.putSerializable("bundle_key_category", kanjiBookCategory)
                        fragments.add(KanjiBookCategorySecondFragment().apply {
                            this.arguments = arguments
                        })
                    }
                    // Titles are added in the same order as the fragments, so tab i labels page i.
                    titles.addAll(it.map { kanjiBookCategory -> kanjiBookCategory.name })

                    divider.show()
                    magicIndicator.show()
                    magicIndicator.navigator.notifyDataSetChanged()
                    viewPager.adapter?.notifyDataSetChanged()
                    // This keeps every page alive off screen. ViewPager2 rejects a limit of 0, so
                    // an empty category list gives 1 instead of 0.
                    viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
                    loadsir.showSuccess()
                }
            }, onError = {
                loadsir.showErrorState(it.errorMsg)
            })
        }
    }

    override fun loadData() {
        loadsir.showLoadingState()
        viewModel.getKanjiBookCategory()
    }
}
