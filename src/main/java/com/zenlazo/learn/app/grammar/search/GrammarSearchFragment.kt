/*
 * Runs a search screen with two lists: results that come from the view model, and saved history
 * that is shown only while the query is empty. Typed text is trimmed and passed to OptionSearch,
 * which initView creates on the current thread's looper. Results and history arrive through
 * observers set up in createObserver, and each is pushed into its own adapter. Typing hides
 * history, and history comes back only when a result arrives while the text is empty. Tapping a
 * result adds it to history before it opens.
 */
package com.zenlazo.learn.app.grammar.search

import android.content.res.Resources
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import androidx.navigation.fragment.findNavController
import option.OptionSearch
import viewext.hide
import viewext.setOnClick
import viewext.onTextChanged
import viewext.show
import viewext.textOf

class GrammarSearchFragment : BaseVbFragment<GrammarSearchViewModel, FragmentDictSearchBinding>() {

  val listAdapter by lazy { GrammarSearchAdapter(ArrayList(), 2131493053) }

  /**
   * DeleteHistoryAction and clearHistory read this adapter's data, so it needs to hold the latest
   * historyList emission.
   */
  val historyListAdapter by lazy { GrammarSearchAdapter(ArrayList(), 2131493053) }

  /**
   * Set in initView before the text watcher is attached, because each text change calls query on
   * it.
   */
  lateinit var optionSearch: OptionSearch

  override fun initView() {
    binding.run {
      toolbar.setNavigationOnBackClick {
        KeyboardUtils.hideKeyboard(editSearch)
        findNavController().navigateUp()
      }

      optionSearch = OptionSearch(Looper.myLooper()).apply {
        queryChangeListener = GrammarSearchListener(this@GrammarSearchFragment)
      }

      editSearch.hint = "请输入要查找的语法"
      // Every change, including clearing, is queried. Non-empty text hides history, but emptying
      // the field does not show it again here; the searchResult observer does that.
      editSearch.onTextChanged {
        if (it.isEmpty()) {
          imageClear.hide()
        } else {
          imageClear.show()
          hideHistory()
        }
        optionSearch.query(it.trim())
      }
      editSearch.setOnEditorActionListener(SearchEditorActionListener(this, this@GrammarSearchFragment))

      imageClear.setOnClick {
        // Setting empty text fires onTextChanged, which hides this icon and sends an empty query.
        editSearch.setText("")
      }

      recycler.setup(LinearLayoutManager(context), listAdapter)
        .addItemDecoration(SpacingItemDecoration((Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(), false))
      recycler.setEmptyAndLoadMore("暂时没有收录该语法") {
        viewModel.search(false)
      }
      recycler.setOnTouchListener(SearchTouchListener(this))
      // Passing true records the tapped result in history before navigation.
      listAdapter.setOnItemClickListener { _, _, position ->
        grammarDetail(listAdapter.data[position], true)
      }

      recyclerHistory.setup(LinearLayoutManager(context), historyListAdapter)
        .addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
      recyclerHistory.setOnTouchListener(EditSearchTouchListener(this))
      historyListAdapter.apply {
        setOnItemClickListener(GrammarSearchListener(this@GrammarSearchFragment))
        setOnItemLongClickListener(DeleteHistoryClickListener(this@GrammarSearchFragment))
      }

      imageHistoryClear.setOnClick {
        KeyboardUtils.hideKeyboard(binding.editSearch)
        // Only the positive action sends the whole current history list to clearHistory;
        // cancelling changes nothing.
        showConfirmDialogWithDefaults(
            "是否清空搜索记录？",
            positiveAction = {
              viewModel.clearHistory(historyListAdapter.data)
            },
            negativeButtonText = "取消",
        )
      }

      KeyboardUtils.showKeyboard(editSearch)
    }
  }

  override fun initData() {
    viewModel.getHistory()
  }

  override fun createObserver() {
    viewModel.searchResult.observe(viewLifecycleOwner) {
      LogUtil.log("search grammarListDataState 收到值 keyword = ${viewModel.keyword} page =  ${viewModel.page}")
      // History reappears only if the field is empty, this result has no items and saved history
      // exists.
      bindResult(it, listAdapter, binding.recycler)
      if (binding.editSearch.textOf().isEmpty() && it.listData.isEmpty() && !historyListAdapter.data.isEmpty()) {
        binding.recyclerHistory.show()
        binding.layoutHistoryTitle.show()
      }
    }
    viewModel.historyList.observe(viewLifecycleOwner) {
      LogUtil.log("历史收到值")
      // The list is replaced in full. An empty list hides the section, but a non-empty one does
      // not show it.
      historyListAdapter.setList(it)
      if (historyListAdapter.data.isEmpty()) {
        hideHistory()
      }
    }
  }

  /**
   * With addHistory false, the entry opens without being recorded. The keyboard is hidden either
   * way before navigateIfMember runs the navigation block.
   */
  fun grammarDetail(search: GrammarSearch, addHistory: Boolean) {
    if (addHistory) {
      viewModel.addHistory(search)
    }
    KeyboardUtils.hideKeyboard(binding.editSearch)
    navigateIfMember(findNavController()) {
      navToGrammarDetail(search, 1)
    }
  }

  private fun hideHistory() {
    // Hides the list and its title together so they stay in step.
    binding.recyclerHistory.hide()
    binding.layoutHistoryTitle.hide()
  }
}
