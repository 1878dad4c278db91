/*
 * Screen for searching exam questions, with one list for results and one for the saved search
 * history. Typed text is trimmed and passed to OptionSearch, which reports back through
 * ExamQuestionSearchListener. The view model then publishes searchResult and historyList, which
 * the observers bind to the two adapters. The history views are hidden while the user types and
 * shown again only by the result observer. Tapping a history row, or submitting a search, goes
 * through submitSearch. That method can save the query to history and then navigates to the
 * question detail screen.
 */
package com.zenlazo.learn.app.exam.search

import android.content.res.Resources
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import app.ui.callbacks.TaggedListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.search.DictSearchModeTouchListener
import com.zenlazo.learn.app.dict.search.SearchEditorActionListener2
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import option.OptionSearch
import viewext.hide
import viewext.setOnClick
import viewext.onTextChanged
import viewext.textOf
import viewext.show

/**
 * 搜索界面
 */
class ExamQuestionSearchFragment :
    BaseVbFragment<ExamQuestionSearchViewModel, FragmentDictSearchBinding>() {

    /**
     * Both adapters use the same item layout. Rows in historyListAdapter.data are what the history
     * delete action indexes by position, so that list must stay in step with the view model.
     */
    val listAdapter: ExamQuestionSearchAdapter by lazy {
        ExamQuestionSearchAdapter(
            mutableListOf(),
            R.layout.item_cell_exam_question_recycler
        )
    }

    /**
     * 历史记录 adapter
     */
    val historyListAdapter: ExamQuestionSearchAdapter by lazy {
        ExamQuestionSearchAdapter(
            mutableListOf(),
            R.layout.item_cell_exam_question_recycler
        )
    }

    /**
     * Set in initView before the text listener is attached, and read by every text change
     * afterwards.
     */
    lateinit var optionSearch: OptionSearch

    override fun createObserver() {
        viewModel.searchResult.observe(viewLifecycleOwner, Observer {
            LogUtil.log("search examQuestionListDataState 收到值 keyword = ${viewModel.keyword} page =  ${viewModel.page}")
            bindResult(it, listAdapter, binding.recycler)
            // History reappears only when the search box is empty, the result list is empty and
            // there is saved history to show.
            if (binding.editSearch.textOf().isEmpty() && it.listData.isEmpty() && historyListAdapter.data.isNotEmpty()) {
                binding.recyclerHistory.show()
                binding.layoutHistoryTitle.show()
            }
        })
        viewModel.historyList.observe(viewLifecycleOwner, Observer {
            LogUtil.log("历史收到值")
            // setList replaces the adapter contents, so deletions and clears in the view model
            // show up here once historyList emits again.
            historyListAdapter.setList(it)
            if (historyListAdapter.data.isEmpty()) {
                hideHistory()
            }
        })
    }

    override fun loadData() {
        // Results arrive through the historyList observer registered in createObserver, not as a
        // return value.
        viewModel.getHistory()
    }

    override fun initView() {
        binding.toolbar.setNavigationOnBackClick {
            KeyboardUtils.hideKeyboard(binding.editSearch)
            findNavController().navigateUp()
        }

        // Bound to the calling thread's looper, which is the main thread during initView.
        optionSearch = OptionSearch(Looper.myLooper())
        optionSearch.queryChangeListener = ExamQuestionSearchListener(this)

        binding.editSearch.hint = "请输入要查找的试题"

        binding.editSearch.onTextChanged {
            // Clearing the text hides only the clear button. History is re-shown by the
            // searchResult observer, not here.
            if (it.isEmpty()) {
                binding.imageClear.hide()
            } else {
                binding.imageClear.show()
                hideHistory()
            }
            optionSearch.query(it.trim().toString())
        }
        binding.editSearch.setOnEditorActionListener(
            SearchEditorActionListener2(
                this,
                binding,
                1
            )
        )

        binding.imageClear.setOnClick { //点击叉按钮
            binding.editSearch.setText("")
        }

        binding.recycler.apply {
            setup(LinearLayoutManager(this@ExamQuestionSearchFragment.context), listAdapter)
            // Converts 8dp to pixels with rounding using the system density, e.g. density 2.75
            // gives 22 + 0.5 = 22.5, which becomes 22.
            addItemDecoration(SpacingItemDecoration((Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(), false))
            // Load-more requests call search(false). The empty view shows the given not-found
            // text.
            setEmptyAndLoadMore("暂时没有收录该试题") { viewModel.search(false) }
            setOnTouchListener(DictSearchModeTouchListener(binding, 2))
        }.also {
            listAdapter.setOnItemClickListener(TaggedListener(this, 9))
        }

        binding.recyclerHistory.apply {
            setup(LinearLayoutManager(this@ExamQuestionSearchFragment.context), historyListAdapter)
            addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            setOnTouchListener(SearchTouchListener(binding))
        }
        historyListAdapter.apply {
            setOnItemClickListener(ExamQuestionSearchListener(this@ExamQuestionSearchFragment))
            setOnItemLongClickListener(HistoryDeleteListener(this@ExamQuestionSearchFragment))
        }

        binding.imageHistoryClear.setOnClick { //清空历史
            KeyboardUtils.hideKeyboard(binding.editSearch)
            showConfirmDialogWithDefaults(
                message = "是否清空搜索记录？",
                positiveAction = {
                    viewModel.clearHistory(historyListAdapter.data)
                },
                negativeButtonText = "取消"
            )
        }

        // Opens the keyboard on entry so the user can type at once.
        KeyboardUtils.showKeyboard(binding.editSearch)

    }

    companion object {
        /**
         * Hides the history list and its title together so the two never get out of step.
         */
        private fun ExamQuestionSearchFragment.hideHistory() {
            binding.recyclerHistory.hide()
            binding.layoutHistoryTitle.hide()
        }
    }

    /**
     * 提交搜索
     */
    internal fun submitSearch(search: ExamQuestionSearch, addToHistory: Boolean) {
        // When addToHistory is false, the search is not saved. The keyboard is hidden in either
        // case.
        if (addToHistory)
            viewModel.addHistory(search)
        KeyboardUtils.hideKeyboard(binding.editSearch)
        // The history write above runs whether or not navigateIfMember goes on to open the detail
        // screen.
        navigateIfMember(findNavController()) {
            navToExamQuestionDetail(search, 1)
        } //去试题详情
    }
}
