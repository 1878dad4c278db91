/*
 * Shows the kanji books of one category in a swipe-to-refresh list. The category comes from the
 * fragment arguments. initView sets up the toolbar, the load-state wrapper and the list. loadData
 * then asks the view model for the category's books. The observer set in createObserver fills the
 * adapter and switches the load state on success or on error. Without a category, the screen
 * navigates back.
 */
package com.zenlazo.learn.app.kanji.plan.book.list

import app.ui.callbacks.TaggedListener
import android.content.res.Resources
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.common.KanjiBookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService

/**
 * Lists the kanji books of one category.
 */
class KanjiBookFragment : BaseVbFragment<KanjiBookViewModel, FragmentDictUserBookBinding>() {

    private var category: KanjiBookCategorySecond? = null

    private lateinit var loadsir: LoadService<Any>

    val listAdapter: KanjiBookAdapter by lazy { KanjiBookAdapter(arrayListOf()) }

    override fun createObserver() {
        viewModel.kanjiBooks.observe(viewLifecycleOwner, Observer { result ->
            binding.swipeRefresh.isRefreshing = false
            parseState(result, onSuccess = { data ->
                val nowBook = KanjiBookStore.getKanjiBook()
                data.map {
                    // Marks the book that matches the stored current book as learning, which the
                    // adapter shows with its selected marker. Every book gets the category cover.
                    if (it.objectId == nowBook.objectId) {
                        it.learning = true
                    }
                    it.cover = category?.cover ?: ""
                }
                listAdapter.setList(data)
                loadsir.showSuccess()
            }, onError = {
                loadsir.showErrorState(it.errorMsg)
            })
        })
    }

    override fun initView() {
        (arguments?.getSerializable("bundle_key_category") as? KanjiBookCategorySecond)?.let { category = it }
        binding.toolbar.setTitleOnBackClick(category?.name ?: "") { findNavController().navigateUp() }
        // Its callback shows the loading state again and requests the list again.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getKanjiBookList(category?.objectId ?: "")
        }
        binding.swipeRefresh.setup {
            viewModel.getKanjiBookList(category?.objectId ?: "")
        }
        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // Converts 8 dp to pixels using the system density. For example, density 2.75 gives 22.5,
        // which is truncated to 22.
        val spaces = (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.recycler.addItemDecoration(SpacingItemDecoration(spaces, false))
        listAdapter.setOnItemClickListener(TaggedListener(this, 17))
    }

    override fun loadData() {
        // Without a category there is nothing to load.
        if (category == null) {
            findNavController().navigateUp()
            return
        }
        // The loading state covers only an empty list, so fetching again while books are shown
        // keeps them visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getKanjiBookList(category?.objectId ?: "")
    }
}
