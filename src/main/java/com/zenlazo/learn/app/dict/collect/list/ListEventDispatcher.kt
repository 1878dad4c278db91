/*
 * Routes list events from many screens through one object. The integer type given at construction
 * picks the behaviour, and the host fragment is cast to the class that type implies. Load-more and
 * item-click each switch on type, and an else branch catches any value not listed. Refresh and
 * query changes ignore type and always assume one specific host. The caller must pair each type
 * with its matching host, because the cast is done again on every event.
 */
package com.zenlazo.learn.app.dict.collect.list

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.navToGrammarBookList
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.dict.note.DictWordNoteListFragment
import com.zenlazo.learn.app.dict.search.DictSearchFragment
import com.zenlazo.learn.app.exam.error.book.ExamQuestionErrorBookFragment
import com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListFragment
import com.zenlazo.learn.app.exam.note.ExamQuestionNoteListFragment
import com.zenlazo.learn.app.grammar.plan.book.category.GrammarBookCategorySecondFragment
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kana.list.learned.KanaLearnedListFragment
import com.zenlazo.learn.app.kana.list.not.KanaNotLearnListFragment
import com.zenlazo.learn.app.kanji.search.KanjiSearchFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.mine.punch.PunchFragment
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.word.list.learned.WordLearnedListFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickEventListener
import app.base.BaseVbFragment
import option.OptionSearch

class ListEventDispatcher(private val host: BaseVbFragment<*, *>, private val type: Int) : ClickEventListener, SwipeRecyclerView.LoadMoreListener, OptionSearch.OnQueryChangeListener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Types 1, 3, 5 and 13 ask the host's view model for the next page with refresh set to false;
   * any type not listed here falls to the else branch, which assumes a WordLearnedListFragment
   * host.
   */
  override fun onLoadMore() {
    when(type) {
      1 -> {
        val fragment = (host as DictWordNoteListFragment)
        fragment.viewModel.getListData(false)
      }
      2 -> {
        val fragment = (host as DictSearchFragment)
        // Unlike the other branches, search receives whether the adapter is currently empty
        // instead of a constant, along with the fragment's searchLang.
        fragment.viewModel.search(fragment.listAdapter.data.isEmpty(), fragment.searchLang)
      }
      3 -> {
        val fragment = (host as ExamQuestionErrorBookFragment)
        fragment.viewModel.loadUserBooks(false)
      }
      5 -> {
        val fragment = (host as ExamQuestionNoteListFragment)
        fragment.viewModel.getListData(false)
      }

      13 -> {
        val fragment = (host as ReadingFragment)
        fragment.viewModel.getReadingData(false)
      }
      else -> {
        val fragment = (host as WordLearnedListFragment)
        fragment.loadData()
      }
    }
  }

  /**
   * Each branch reads the tapped row from the host's listAdapter by position and navigates using
   * one of its fields; any type not listed here, including the load-more types 1, 2, 3, 5 and 13,
   * reaches the else branch for LyricsCollectFragment.
   */
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    when(type) {
      0 -> {
        val fragment = (host as DictUserBookListFragment)
        val item = fragment.listAdapter.data[position]
        fragment.navToDictWordDetail(item, false)
      }
      4 -> {
        val fragment = (host as ExamQuestionErrorBookListFragment)
        val item = fragment.listAdapter.data[position]
        fragment.navToExamQuestionDetail(item, 0)
      }
      6 -> {
        val fragment = (host as GrammarBookCategorySecondFragment)
        val item = fragment.listAdapter.data[position]
        fragment.navToGrammarBookList(item as GrammarBookCategorySecond)
      }
      7 -> {
        val fragment = (host as KanaErrorListFragment)
        val item = fragment.listAdapter.data[position]
        // Types 7, 8 and 9 navigate the same way, keyed by the row's hiragana, and differ only in
        // which host class they cast to.
        fragment.navToKanaDetail(item.hiragana)
      }
      8 -> {
        val fragment = (host as KanaLearnedListFragment)
        val item = fragment.listAdapter.data[position]
        fragment.navToKanaDetail(item.hiragana)
      }
      9 -> {
        val fragment = (host as KanaNotLearnListFragment)
        val item = fragment.listAdapter.data[position]
        fragment.navToKanaDetail(item.hiragana)
      }
      else -> {
        val fragment = (host as LyricsCollectFragment)
        val item = fragment.listAdapter.data[position]
        fragment.navToLyricsDetail(item.objectId, 0)
      }
    }
  }

  /**
   * Refresh ignores type, always expects a PunchFragment host, and calls punch instead of
   * reloading a list.
   */
  override fun onRefresh() {
    val fragment = (host as PunchFragment)
    fragment.viewModel.punch()
  }

  override fun onQueryChanged(newText: String?) {
    val fragment = (host as KanjiSearchFragment)
    // newText is asserted non-null, and the keyword is stored before search(true) runs so that the
    // search uses the new text.
    fragment.viewModel.keyword = newText!!
    fragment.viewModel.search(true)
  }

}
