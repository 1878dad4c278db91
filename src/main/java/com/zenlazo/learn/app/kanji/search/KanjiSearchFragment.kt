/*
 * Runs the kanji search screen. Typed text goes through OptionSearch, whose listener stores the
 * keyword in the view model and starts a refreshing search. The keyboard search action and the
 * list's load-more also call search. Results come back through kanjiListData and are bound to the
 * list by bindResult. initView must create optionSearch before any text-change callback reads it.
 */
package com.zenlazo.learn.app.kanji.search

import android.content.res.Resources
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import navigation.nav
import option.OptionSearch
import viewext.onTextChanged
import viewext.hide
import viewext.setOnClick
import viewext.show

class KanjiSearchFragment : BaseVbFragment<KanjiSearchViewModel, FragmentDictSearchBinding>() {

    /**
     * Assigned in initView before the text listener is attached, so the listener never reads it
     * uninitialized.
     */
    lateinit var optionSearch: OptionSearch

    /**
     * One instance is shared by bindResult and the click listener, so data[position] always refers
     * to the row that was tapped.
     */
    val listAdapter by lazy { KanjiSearchAdapter(arrayListOf(), R.layout.item_recycler_kanji_search) }

    override fun createObserver() {
        viewModel.apply {
            // Observing with viewLifecycleOwner stops updates once the fragment's view is
            // destroyed.
            kanjiListData.observe(viewLifecycleOwner) { state ->
                LogUtil.log("search kanjiListDataState 收到值 keyword = ${keyword} page =  $page")
                bindResult(state, listAdapter, binding.recycler)
            }
        }
    }

    override fun initView() {
        binding.apply {
            toolbar.setNavigationOnBackClick {
                KeyboardUtils.hideKeyboard(editSearch)
                nav().navigateUp()
            }
            optionSearch = OptionSearch(Looper.myLooper()).apply {
                // Runs the search once the typed query has settled
                listener = {
                    viewModel.keyword = it
                    viewModel.search(true)
                }
            }
            editSearch.setHint("请输入要查找的汉字")
            editSearch.onTextChanged {
                if (it.isEmpty()) {
                    imageClear.hide()
                } else {
                    imageClear.show()
                }
                // The query is trimmed, so whitespace-only input becomes an empty keyword. In the
                // view model that cancels the running request and clears the list.
                optionSearch.query(it.trim().toString())
            }
            editSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(editSearch)
                    // Uses the keyword last set by the OptionSearch listener. If a search already
                    // ran for that keyword, the view model returns without a second request.
                    viewModel.search(true)
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }

            imageClear.setOnClick {
                editSearch.setText("")
            }
            recycler.setup(LinearLayoutManager(context), listAdapter)
            val size = 8
            // Converts 8 dp to pixels with rounding. At density 2.75 that is 8 × 2.75 + 0.5 =
            // 22.5, which becomes 22 px.
            recycler.addItemDecoration(
                SpacingItemDecoration(
                    (size * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    false
                )
            )
            // Load-more passes isRefresh = false, which skips the view model's same-keyword check
            // and keeps the page count.
            recycler.setEmptyAndLoadMore("暂时没有收录该汉字", SwipeRecyclerView.LoadMoreListener {
                viewModel.search(false)
            })
            recycler.setOnTouchListener { _, _ ->
                KeyboardUtils.hideKeyboard(editSearch)
                // Returning false lets the touch through, so the list still scrolls while the
                // keyboard is hidden.
                false
            }

            listAdapter.setOnItemClickListener { _, _, position ->
                //点某一个Item
                KeyboardUtils.hideKeyboard(editSearch)
                navToKanjiDetail(listAdapter.data[position], 1)
            }


            // History views share this layout but are not used here, so they stay hidden.
            KeyboardUtils.showKeyboard(editSearch)
            recyclerHistory.hide()
            layoutHistoryTitle.hide()
        }
    }

}
