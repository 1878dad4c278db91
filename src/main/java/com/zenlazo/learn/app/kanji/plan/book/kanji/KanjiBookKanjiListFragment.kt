/*
 * Shows the kanji in one kanji book, taken from the fragment arguments, as a list with
 * pull-to-refresh and load-more. initView stores the book and passes its objectId to the view
 * model, registers the load-state wrapper and wires up the list and buttons. loadData then
 * requests the list. createObserver passes each value from kanjiSearchResults to bindResult
 * together with the adapter, load state, recycler and refresh layout. Refresh and load-more both
 * call getKanjiBookKanjiList, passing true for a refresh and false for more.
 */
package com.zenlazo.learn.app.kanji.plan.book.kanji

import app.base.BaseVbFragment
import android.content.res.Resources
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.common.KanjiBookViewModel
import com.zenlazo.learn.app.kanji.search.KanjiSearchAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarBookGrammarListBinding
import com.kingja.loadsir.core.LoadService
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
@Description 汉字本子包含的汉字列表 Fragment
 */
class KanjiBookKanjiListFragment: BaseVbFragment<KanjiBookViewModel, FragmentGrammarBookGrammarListBinding>() {

    /**
     * Assigned only in initView, so initView must run before loadData or the observer touch it, or
     * reading it throws.
     */
    lateinit var loadsir:LoadService<Any>

    private var kanjiBook: KanjiBook? = null

    private val listAdapter by lazy {
        KanjiSearchAdapter(arrayListOf(), R.layout.item_kanji_book_child)
    }


    override fun createObserver() {
        viewModel.kanjiSearchResults.observe(viewLifecycleOwner) { listState->
            LogUtil.log("kanji book kanji listDataState 收到值")
            // 只有在当前关联的书本与正在执行的计划关联书本ID 不同时，才显示添加计划按钮
            kanjiBook?.let {
                // The add-plan button is only shown when this book is not the one stored in
                // KanjiBookStore, and the check runs on every list update. When kanjiBook is null
                // the button's visibility is left unchanged.
                if (it.objectId == KanjiBookStore.getKanjiBook().objectId) {
                    binding.layoutAddPlan.hide()
                } else {
                    binding.layoutAddPlan.show()
                }
            }

            bindResult(listState, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
    }

    override fun initView() {
        // A missing argument or a value that is not a KanjiBook leaves kanjiBook null, and
        // loadData then leaves the screen.
        arguments?.getSerializable("bundle_key_wordbook")?.let {
            if (it is KanjiBook) {
                kanjiBook = it
                viewModel.kanjiBookId = kanjiBook?.objectId
            }
        }
        // Newlines are replaced so the toolbar title stays on one line, and a null book or name
        // gives an empty title.
        val bookName = kanjiBook?.name?.replace("\n", " ") ?: ""
        binding.toolbar.setTitleOnBackClick(bookName) {
            findNavController().navigateUp()
        }

        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getKanjiBookKanjiList(true)
        }
        // Taps on the empty view are given a handler that does nothing.
        loadsir.setCallBack(EmptyCallback::class.java) { _, view ->
            view.setOnClickListener { }
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // Converts 8 dp to pixels with rounding, using the system display metrics, for example
        // density 2.0 gives 8 × 2.0 + 0.5 = 16.5, truncated to 16.
        binding.recycler.addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
        binding.recycler.setEmptyAndLoadMore("暂时没有数据", SwipeRecyclerView.LoadMoreListener {
            viewModel.getKanjiBookKanjiList(false)
        })

        binding.swipeRefresh.setup {
            viewModel.getKanjiBookKanjiList(isRefresh = true)
        }

        // 添加计划按钮：保存为当前计划书本并返回书本首页
        binding.buttonAddPlan.setOnClick {
            kanjiBook?.let { kanjiBook ->
                KanjiBookStore.saveKanjiBook(kanjiBook)
                // Pops back to the book home destination and keeps it, since inclusive is false.
                findNavController().popBackStack(R.id.nav_fragment_kanji_book_home, false)
            }
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            navToKanjiDetail(listAdapter.data[position], 0)
        }

    }

    override fun loadData() {
        // Without a book there is no id to load with, so the screen is closed instead of
        // requesting data.
        if(kanjiBook == null) {
            findNavController().navigateUp()
            return
        }
        // The loading state is shown only when the list is empty, so reloading over existing items
        // keeps them visible.
        if (listAdapter.data.isEmpty()) loadsir.showLoadingState()
        viewModel.getKanjiBookKanjiList(true)
    }
}
