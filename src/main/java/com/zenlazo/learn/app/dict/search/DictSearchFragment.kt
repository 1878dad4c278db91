/*
 * A dictionary search screen. Typed text is trimmed and passed to an OptionSearch, whose listener
 * stores the keyword on the view model and runs a search in the current language mode. Results
 * arrive through resultState and are bound to the main list. A second list of past searches is
 * loaded in loadData and refreshed through wordList. It is shown only when the input is empty, no
 * results came back and history exists, and it is hidden once text is typed or the history becomes
 * empty. Tapping an item in either list records it in history and opens the word detail.
 */
package com.zenlazo.learn.app.dict.search

import android.content.res.Resources
import android.os.Looper
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import viewext.textOf
import viewext.hide
import viewext.setOnClick
import viewext.onTextChanged
import viewext.show
import navigation.nav
import option.OptionSearch

class DictSearchFragment : BaseVbFragment<DictSearchViewModel, FragmentDictSearchBinding>() {

    /**
     * Both adapters use the same row layout: listAdapter holds search results and
     * historyListAdapter holds past searches.
     */
    val listAdapter by lazy { DWordSearchAdapter(mutableListOf(), R.layout.adapter_dict_search) }
    val historyListAdapter by lazy { DWordSearchAdapter(mutableListOf(), R.layout.adapter_dict_search) }

    /**
     * The language mode flips between 0 and 1. It is read from shared preferences with 1 as the
     * default and written back on each toggle, so the choice is kept across visits to this screen.
     */
    var searchLang: Int = sp("shared_file_config_all").getInt("key_dict_search_lang", 1)

    // 用于控制连续搜索任务
    lateinit var optionSearch: OptionSearch

    override fun initView() {
        val bind = binding
        bind.run {
            //返回
            toolbar.setNavigationOnBackClick {
                KeyboardUtils.hideKeyboard(editSearch)
                nav().navigateUp()
            }

            // The looper of the current thread is taken here, before the text listeners below are
            // attached. Those listeners call query, and reading the lateinit field before this
            // assignment would throw.
            optionSearch = OptionSearch(Looper.myLooper())
            optionSearch.listener = { keyword ->
                viewModel.keyword = keyword
                viewModel.search(true, searchLang)
            }

            // 切换搜索模式
            textSearchLang.setOnClick {
                // Turns 0 into 1 and any other value into 0. The search then reruns directly with
                // the keyword already stored on the view model, without going through
                // optionSearch.
                searchLang = if (searchLang == 0) 1 else 0

                //保存设置
                sp("shared_file_config_all").putInt("key_dict_search_lang", searchLang)
                viewModel.search(true, searchLang)
            }

            // 搜索
            editSearch.onTextChanged { word ->
                if (word.isEmpty()) {
                    imageClear.hide()
                } else {
                    imageClear.show()
                    // History is hidden whenever text is present. Clearing the text does not bring
                    // it back here; only the resultState observer shows it again.
                    hideHistory()
                }

                // Every change goes through optionSearch, including a change to empty text, so
                // clearing the box also queries with an empty keyword.
                optionSearch.query(word.trim())
            }
            editSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val word = editSearch.textOf()
                    if (word.isNotEmpty()) {
                        optionSearch.query(word.trim())
                    }
                }
                // Returning false leaves the editor action to its default handling after the
                // query.
                false
            }

            // 清空输入框
            imageClear.setOnClick { editSearch.setText("") }

            // 列表查询结果
            recycler.run {
                setup(LinearLayoutManager(this@DictSearchFragment.context), listAdapter)
                // Converts 8dp to pixels, rounding to nearest. For example, at density 2.75, 8 ×
                // 2.75 + 0.5 = 22.5, which truncates to 22 px.
                addItemDecoration(
                    SpacingItemDecoration(
                        (Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(),
                        false
                    )
                )

                setEmptyAndLoadMore("暂时没有收录该词") { viewModel.search(true, searchLang) }

                // 列表滑动时，收起输入法
                setOnTouchListener { _, event ->
                    if (event?.action == MotionEvent.ACTION_MOVE) {
                        KeyboardUtils.hideKeyboard(editSearch)
                    }
                    // Returning false leaves the event to the RecyclerView, so scrolling still
                    // happens after the keyboard is hidden.
                    false
                }
            }

            //点击跳转到详情
            listAdapter.setOnItemClickListener { _, _, position ->
                openSearchResult(listAdapter.data[position], true)
            }

            // 搜索历史
            recyclerHistory.run {
                setup(LinearLayoutManager(this@DictSearchFragment.context), historyListAdapter)
                addItemDecoration(
                    SpacingItemDecoration(
                        (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                        false
                    )
                )
                // 列表滑动时，收起输入法
                setOnTouchListener { _, event ->
                    if (event?.action == MotionEvent.ACTION_MOVE) {
                        KeyboardUtils.hideKeyboard(editSearch)
                    }
                    false
                }
            }

            historyListAdapter.run {
                setOnItemClickListener { _, _, position -> openSearchResult(data[position], true) }
                // 删除某条搜索记录
                setOnItemLongClickListener { _, _, position ->
                    deleteHistory(position)
                    // Returning true consumes the long press.
                    true
                }
            }

            imageHistoryClear.setOnClick {
                KeyboardUtils.hideKeyboard(binding.editSearch)
                // The whole current history list is handed to clearHistory. The visible list only
                // changes when wordList emits again.
                showConfirmDialogWithDefaults(
                    message = "是否清空搜索记录？",
                    positiveAction = { viewModel.clearHistory(historyListAdapter.data) },
                    negativeButtonText = "取消"
                )
            }

            KeyboardUtils.showKeyboard(editSearch)
        }
    }

    override fun createObserver() {
        viewModel.run {
            //查询结果
            resultState.observe(viewLifecycleOwner) { list ->
                LogUtil.log("search wordListDataState 收到值 keyword = $keyword page =  $page")
                bindResult(list, listAdapter, binding.recycler)
                // History reappears only when all three conditions hold, for example after the box
                // is cleared, the empty-keyword search returns nothing, and at least one entry is
                // saved.
                if (binding.editSearch.textOf().isEmpty() && list.listData.isEmpty() && historyListAdapter.data.isNotEmpty()) {
                    binding.recyclerHistory.show()
                    binding.layoutHistoryTitle.show()
                }
            }

            //搜索记录列表
            wordList.observe(viewLifecycleOwner) {
                LogUtil.log("历史收到值")
                historyListAdapter.setList(it)
                if (historyListAdapter.data.isEmpty()) {
                    // The title row is hidden together with the list, so an empty history never
                    // shows a bare header.
                    hideHistory()
                }
            }
        }
    }

    override fun loadData() {
        // History is requested once per load. Its contents reach the screen through the wordList
        // observer, not through a return value.
        viewModel.getHistory(false)
    }

    /**
     * Every caller in this screen passes true, so each opened word is added to history before
     * navigation.
     */
    fun openSearchResult(search: DWordSearch, addHistory: Boolean) {
        if (addHistory) {
            viewModel.addHistory(search)
        }
        KeyboardUtils.hideKeyboard(binding.editSearch)
        navToDictWordDetail(search, false)
    }

    fun hideHistory() {
        binding.recyclerHistory.hide()
        binding.layoutHistoryTitle.hide()
    }

    private fun deleteHistory(position: Int) {
        // The item is looked up by position only when the user confirms. The index therefore
        // refers to the adapter's data at that moment.
        showConfirmDialogWithDefaults(
            message = "是否删除该搜索记录？",
            positiveAction = { viewModel.deleteHistory(historyListAdapter.data[position]) },
            negativeButtonText = "取消"
        )
    }
}
