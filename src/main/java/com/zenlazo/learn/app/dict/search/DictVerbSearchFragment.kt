/*
 * Runs a search screen with two lists of the same adapter type: results come from the view model's
 * resultState and history from its wordList. Typed text goes, trimmed, through OptionSearch, whose
 * listener is created here, while load-more calls the view model directly. History rows are shown
 * only while the box is empty, the results are empty and history exists. They are hidden once text
 * is typed or the history empties. wordDetail can record a word in history, then hides the
 * keyboard and opens its detail page through navigateIfMember.
 */
package com.zenlazo.learn.app.dict.search

import android.content.res.Resources
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import option.OptionSearch
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.ui.callbacks.TaggedListener
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.onTextChanged
import viewext.show
import viewext.textOf

class DictVerbSearchFragment: BaseVbFragment<DictSearchViewModel, FragmentDictSearchBinding>() {

    /**
     * Both lists use the same row layout. Lazy creation gives initView and the observers one
     * shared instance each.
     */
    val listAdapter by lazy {
        DWordSearchAdapter(mutableListOf<DWordSearch>(), R.layout.item_word_conjugate)
    }

    val historyListAdapter by lazy {
        DWordSearchAdapter(mutableListOf<DWordSearch>(), R.layout.item_word_conjugate)
    }

    /**
     * Assigned in initView before the text-change listener that uses it is registered.
     */
    private lateinit var optionSearch: OptionSearch

    private fun hideHistory() {
        binding.recyclerHistory.hide()
        binding.layoutHistoryTitle.hide()
    }

    override fun initView() {
        binding.toolbar.setNavigationOnBackClick {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            nav().navigateUp()
        }
        optionSearch = OptionSearch(Looper.myLooper()).apply {
            queryChangeListener = DictVerbSearchListener(this@DictVerbSearchFragment)
        }

        binding.editSearch.hint = "请输入动词原形或ます形"
        // Empty text hides the clear button, and any text hides history. The trimmed text is
        // always forwarded, so clearing the box also sends an empty query.
        binding.editSearch.onTextChanged {
            if (it.isEmpty()) {
                binding.imageClear.hide()
            } else {
                binding.imageClear.show()
                hideHistory()
            }
            optionSearch.query(it.trim())
        }
        binding.editSearch.setOnEditorActionListener(SearchEditorActionListener2(this, binding, 0))
        binding.imageClear.setOnClick {
            binding.editSearch.setText("")
        }

        binding.recycler.run {
            setup(LinearLayoutManager(this@DictVerbSearchFragment.context), listAdapter)
            // Rounds 8dp to pixels using the system density. For example, 1.33 gives 10.64 + 0.5 =
            // 11.14, which becomes 11px.
            addItemDecoration(SpacingItemDecoration((Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(),false))
            // Load-more asks the view model for further results with search(false).
            setEmptyAndLoadMore("暂时没有收录该词的动词变形", SwipeRecyclerView.LoadMoreListener { viewModel.search(false) })
            setOnTouchListener(DictSearchModeTouchListener(binding, 1))
        }
        listAdapter.setOnItemClickListener(TaggedListener(this, 6))


        binding.recyclerHistory.run {
            setup(LinearLayoutManager(this@DictVerbSearchFragment.context), historyListAdapter)
            addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),false))
            setOnTouchListener(DictSearchFieldTouchListener(binding))
        }
        historyListAdapter.run {
            setOnItemClickListener(DictVerbSearchListener(this@DictVerbSearchFragment))
            setOnItemChildClickListener(DictVerbHistoryClickListener(this@DictVerbSearchFragment))
        }
        binding.imageHistoryClear.setOnClick {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            // Clearing passes the adapter's current rows to the view model; no view is changed
            // here.
            showConfirmDialogWithDefaults(message = "是否清空搜索记录？", negativeButtonText = "取消",
                positiveAction = {
                    viewModel.clearHistory(historyListAdapter.data)
                }
            )
        }

        KeyboardUtils.showKeyboard(binding.editSearch)
    }

    fun wordDetail(wordSearch: DWordSearch, isHistory: Boolean) {
        // History is written only when isHistory is true, and the keyboard is hidden in either
        // case.
        if (isHistory) viewModel.addHistory(wordSearch)
        KeyboardUtils.hideKeyboard(binding.editSearch)
        navigateIfMember(nav()) {
            navToDictWordDetail(wordSearch, true)
        }
    }

    override fun createObserver() {
        viewModel.resultState.observe(viewLifecycleOwner) { list ->
            LogUtil.log("search wordListDataState 收到值 keyword = ${viewModel.keyword} page =  ${viewModel.page}")
            bindResult(list, listAdapter, binding.recycler)
            // History is shown only when the box is empty, the delivered page is empty and history
            // exists.
            if (binding.editSearch.textOf().isEmpty() && list.listData.isEmpty() && historyListAdapter.data.isNotEmpty()){
                binding.recyclerHistory.show()
                binding.layoutHistoryTitle.show()
            }
        }

        viewModel.wordList.observe(viewLifecycleOwner) {
            LogUtil.log("历史收到值")
            historyListAdapter.setList(it)
            // An empty history hides both the list and its title. A non-empty one does not show
            // them; showing is left to the result observer.
            if (historyListAdapter.data.isEmpty()){
                hideHistory()
            }
        }


    }

    override fun loadData() {
        // History is requested on load; results come only from queries.
        viewModel.getHistory(true)
    }
}
