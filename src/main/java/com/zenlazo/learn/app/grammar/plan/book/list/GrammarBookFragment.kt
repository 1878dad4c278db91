/*
 * Shows the grammar books of one category that arrives in the fragment arguments, with
 * pull-to-refresh, LoadSir loading and error pages, and a tap that opens a book's grammar list.
 * initView reads the category and wires the toolbar, retry, refresh and item clicks. loadData
 * sends the first request, and createObserver turns each grammarBooks result into list content or
 * an error page. loadData uses loadsir, which only initView assigns, so initView must have run
 * first.
 */
package com.zenlazo.learn.app.grammar.plan.book.list

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navToGrammarBookGrammarList
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.app.grammar.common.GrammarBookStore
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController

class GrammarBookFragment : BaseVbFragment<GrammarBookViewModel, FragmentDictUserBookBinding>() {

    //当前目录
    private var category: GrammarBookCategorySecond? = null

    /**
     * Starts empty, so an empty data list is what loadData reads as a first load.
     */
    val listAdapter by lazy { GrammarBookListAdapter(arrayListOf(), R.layout.item_grammar_book) }

    //LoadSir
    private lateinit var loadsir: LoadService<Any>

    override fun initView() {
        //从上个页面拿到传过来的对象
        arguments?.run {
            // A missing key or any other type leaves category null, and loadData then navigates
            // back.
            val any = getSerializable("bundle_key_category")
            if (any is GrammarBookCategorySecond) {
                category = any
            }
        }
        binding.run {
            toolbar.setTitleOnBackClick(category?.name ?: "") {
                findNavController().navigateUp()
            }
            // Runs from the error page's retry: it shows loading again and repeats the same
            // request.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getGrammarBookList(category?.objectId ?: "")
            }
            //初始化下拉刷新
            swipeRefresh.setup {
                viewModel.getGrammarBookList(category?.objectId ?: "")
            }
            recycler.setup(LinearLayoutManager(context), listAdapter)
            // 8dp 间距
            recycler.addItemDecoration(
                SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            //RecyclerView条目点击事件
            listAdapter.setOnItemClickListener { _, _, position ->
                navToGrammarBookGrammarList(listAdapter.getItem(position))
            }
        }
    }

    override fun loadData() {
        // Without a category there is no objectId to query.
        if (category == null) {
            findNavController().navigateUp()
            return
        }

        //如果集合为空视为第一次加载，先显示加载中页面
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }

        //主动调用接口加载数据
        viewModel.getGrammarBookList(category?.objectId ?: "")
    }

    override fun createObserver() {
        viewModel.grammarBooks.observe(viewLifecycleOwner) { resultState ->
            binding.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                val userBook = GrammarBookStore.loadBook()
                it.forEach { book ->
                    if (book.objectId == userBook.objectId) {
                        book.learning = true
                    }
                    // Each book takes the category's cover.
                    book.cover = category?.cover ?: ""
                }
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, {
                // The error page covers the list until its retry callback succeeds.
                loadsir.showErrorState(it.errorMsg)
            })
        }
    }

}
