/*
 * Shows the grammar entries of one grammar book passed in the fragment arguments, loaded page by
 * page through the view model. The list supports loading, empty, pull-to-refresh and load-more
 * states. initView reads the book and wires the toolbar, load-state service, list and add-plan
 * button. loadData then requests the first page, and createObserver pushes each result into the
 * list and state views.
 */
package com.zenlazo.learn.app.grammar.plan.book.grammar

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookStore
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.app.grammar.search.GrammarSearchAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarBookGrammarListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import app.ui.callbacks.TaggedListener
import views.ViewUtils

class GrammarBookGrammarListFragment :
    BaseVbFragment<GrammarBookViewModel, FragmentGrammarBookGrammarListBinding>() {

    val listAdapter by lazy { GrammarSearchAdapter(arrayListOf(), R.layout.item_grammar) }
    lateinit var loadsir: LoadService<Any>

    /**
     * Stays null when the arguments hold no GrammarBook under "bundle_key_wordbook"; loadData then
     * navigates up without loading anything.
     */
    private var grammarBook: GrammarBook? = null

    override fun createObserver() {
        viewModel.grammarSearchState.observe(viewLifecycleOwner) { state ->
            LogUtil.log("grammar book grammar listDataState 收到值")

            grammarBook?.run {
                val mGrammarBook = GrammarBookStore.loadBook()
                val layout = binding.layoutAddPlan
                // Matching is by objectId, so the add-plan button is hidden only when the opened
                // book is the one GrammarBookStore already holds.
                if (objectId == mGrammarBook.objectId) {
                    ViewUtils.hide(layout)
                } else {
                    ViewUtils.show(layout)
                }
            }

            bindResult(
                state,
                listAdapter,
                loadsir,
                binding.recycler,
                binding.swipeRefresh
            )
        }
    }

    override fun initView() {
        val bundle = arguments
        if (bundle != null) {
            val any = bundle.getSerializable("bundle_key_wordbook")
            if (any is GrammarBook) {
                grammarBook = any
                viewModel.grammarBookId = grammarBook?.objectId
            }
        }

        binding.toolbar.setTitleOnBackClick(grammarBook?.name?.replace("\n", " ") ?: "") {
            nav().navigateUp()
        }

        // The retry callback shows the loading state again and asks for a fresh list, with true
        // meaning restart rather than append.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getGrammarBookGrammarList(true)
        }
        // Installs a handler on the empty state that does nothing.
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        val recycler = binding.recycler
        recycler.setup(LinearLayoutManager(context), listAdapter)
        // Adding 0.5 before truncation rounds to the nearest pixel, so at density 2.75 the value
        // is 22.5 and becomes 22.
        recycler.addItemDecoration(
            SpacingItemDecoration(
                // 8dp converted to pixels
                (8F * Resources.getSystem().displayMetrics.density + 0.5F).toInt(),
                false
            )
        )
        // Load-more passes false so the view model continues from the current list instead of
        // restarting it.
        recycler.setEmptyAndLoadMore("暂时没有数据") {
            viewModel.getGrammarBookGrammarList(false)
        }

        binding.swipeRefresh.setup {
            viewModel.getGrammarBookGrammarList(true)
        }

        // Nothing happens when no book was passed; otherwise the book is saved and the back stack
        // is popped to grammarBookListFragment, which stays in place.
        ViewUtils.setOnClick(binding.buttonAddPlan) {
            grammarBook?.let {
                GrammarBookStore.saveBook(it)
                nav().popBackStack(R.id.grammarBookListFragment, false)
            }
        }

        listAdapter.setOnItemClickListener(TaggedListener(this, 11))
    }

    override fun loadData() {
        if (grammarBook == null) {
            nav().navigateUp()
            return
        }
        // The full loading state is shown only while the list is empty, so a reload with data
        // already on screen does not cover it.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getGrammarBookGrammarList(true)
    }
}
