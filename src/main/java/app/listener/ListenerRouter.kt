/*
 * One router object acts as the listener for several screens. The constructor's target is the
 * screen, or a String for the empty-state hint, and kind selects which cast and action a callback
 * performs. Item clicks and load-more requests branch on kind, while the query, word-click,
 * month-change and LoadSir callbacks each cast target to one fixed type. Every branch casts target
 * unchecked, so a router must be built with the target type that matches both its kind and the
 * interface it is registered as, or a ClassCastException is thrown when the callback fires.
 */
package app.listener

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToGrammarBookGrammarList
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView
import com.zenlazo.learn.app.dict.collect.list.DictUserBookListFragment
import com.zenlazo.learn.app.dict.collect.list.DictUserBookListViewModel
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListFragment
import com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListViewModel
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.explore.RecommendState
import com.zenlazo.learn.app.grammar.plan.book.list.GrammarBookFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListFragment
import com.zenlazo.learn.app.lyrics.LyricsMainFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectViewModel
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.app.lyrics.search.LyricsSearchViewModel
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.mine.pay.PayViewModel
import com.zenlazo.learn.app.reading.history.ReadingHistoryFragment
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.app.word.calendar.CalendarReviewFragment
import com.zenlazo.learn.app.word.calendar.CalendarWordListFragment
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExploreBinding
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlazo.learn.app.common.ext.navToWebView
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickEventListener
import option.OptionSearch

/**
 * 多个页面共用的监听器，按 kind 分派到对应页面的回调。
 */
class ListenerRouter(val target: Any, val kind: Int) : Transport,
    SwipeRecyclerView.LoadMoreListener, ClickEventListener,
    OptionSearch.OnQueryChangeListener,
    ClickableWordsTextView.OnWordClickListener, CalendarView.OnMonthChangeListener {

    /**
     * When this router is used as a LoadSir Transport, target must be the hint String. The reload
     * view must contain loadingEmptyTips.
     */
    override fun order(context: Context, onReloadEvent: View) {
        // This unchecked cast means a router registered as a Transport with a non-String target
        // throws when LoadSir applies it to the callback view.
        val message = target as String
        // findViewById gives null when the reload view lacks loadingEmptyTips, and setting text on
        // that null result then throws a NullPointerException.
        val tv = onReloadEvent.findViewById<TextView>(R.id.loadingEmptyTips)
        tv.text = message
    }

    /**
     * The position the adapter reports includes header rows. Branches whose recycler carries
     * headers subtract them to get a data index, while kinds 7, 8, 9 and 13 index the adapter data
     * with position directly.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            6 -> {//推荐列表
                val fragment = target as ExploreFragment
                val list =
                    (fragment.recommendAdapter as RecommendState).data
                val binding = fragment.binding as FragmentExploreBinding
                // For example, with one header view, tapping position 3 gives index 2 and opens
                // the link of list[2].
                val index = position - binding.recycler.headerCount //减去头部数量
                fragment.navToWebView(
                    list[index].link
                )
            }

            7 -> {//语法书本列表
                val fragment = target as GrammarBookFragment
                fragment.navToGrammarBookGrammarList(fragment.listAdapter.data[position])
            }

            8 -> {//语法搜索列表
                val fragment = target as GrammarSearchFragment
                fragment.grammarDetail(fragment.listAdapter.data[position], true)
            }

            9 -> {//汉字书本列表
                val fragment = target as KanjiUserBookListFragment
                val list = fragment.listAdapter.data
                fragment.navToKanjiDetail(
                    list[position], 0
                )
            }

            10 -> {//歌词列表
                val fragment = target as LyricsMainFragment
                val binding = fragment.binding as FragmentListBinding
                // The same header offset applies here, so position 1 under a single header opens
                // the lyric at data index 0.
                val index = position - binding.recycler.headerCount //减去头部数量
                fragment.navToLyricsDetail(
                    fragment.listAdapter.data[index].objectId, 0
                )
            }

            13 -> {//支付列表

                val fragment = target as PayFragment

                //选中状态
                fragment.payAdapter.data.forEach {
                    it.isSelect = false
                }
                val item = fragment.payAdapter.data[position]
                item.isSelect = true
                (fragment.viewModel as PayViewModel).currentPage = item.vipType
                (fragment.viewModel as PayViewModel).searchKey = item.objectId
                // A full refresh is used because the loop above may have changed any row, not just
                // the one that was tapped.
                fragment.payAdapter.notifyDataSetChanged()
            }

            else -> {//阅读记录列表
                // Any kind not matched above, not only the reading-history kind, lands here and
                // casts target to ReadingHistoryFragment.
                val fragment = target as ReadingHistoryFragment
                val list = fragment.listAdapter.data
                val binding = fragment.binding as FragmentListBinding
                val index = position - binding.recycler.headerCount //减去头部数量
                fragment.navToReadingDetail(
                    list[index].objectId
                )
            }
        }
    }

    override fun onWordClick(s: String) {
        // This callback ignores kind, so target must be a TranslateFragment. The tapped word is
        // wrapped in a DWordSearch and opened on the dictionary detail page with false as the
        // second argument.
        val fragment = target as TranslateFragment
        fragment.navToDictWordDetail(
            DWordSearch(
                s
            ), false
        )
    }

    // 加载更多
    override fun onLoadMore() {
        // Kinds 5, 11 and 4 request the next page through their view model's getListData(false),
        // while kind 17 and the fallback call a paging method on the fragment itself.
        when (kind) {
            5 -> { // 错题列表
                val fragment = target as ExamQuestionErrorBookListFragment
                (fragment.viewModel as ExamQuestionErrorBookListViewModel).getListData(false)
            }

            11 -> {//歌词收藏
                val fragment = target as LyricsCollectFragment
                (fragment.viewModel as LyricsCollectViewModel).getListData(false)
            }

            17 -> { // 日历单词列表
                val fragment = target as CalendarWordListFragment
                fragment.loadPage()
            }

            4 -> { // 字典书本列表
                val fragment = target as DictUserBookListFragment
                (fragment.viewModel as DictUserBookListViewModel).getListData(false)
            }

            else  -> { // 单词错题列表
                // Every kind other than 4, 5, 11 and 17 is routed to the word-error list, so that
                // kind's target must be a WordErrorListFragment.
                val fragment = target as WordErrorListFragment
                fragment.loadNextPage()
            }
        }
    }

    override fun onQueryChanged(query: String?) {
        // query!! throws if the search view reports null. Otherwise the keyword is stored on the
        // view model before search(true) runs, so the search uses the new text.
        val fragment = target as LyricsSearchFragment
        (fragment.viewModel as LyricsSearchViewModel).keyword = query!!
        (fragment.viewModel as LyricsSearchViewModel).search(true)
    }

    override fun onMonthChange(year: Int, month: Int) {
        // This callback also ignores kind. The year and month that CalendarView reports are logged
        // and passed unchanged to updateMonthTitle.
        val fragment = target as CalendarReviewFragment
        LogUtil.log("year = $year" + " month = $month")
        fragment.updateMonthTitle(year, month)
    }

}
