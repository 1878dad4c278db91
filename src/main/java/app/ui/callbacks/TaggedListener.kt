/*
 * Forwards UI callbacks (window insets, pull-to-refresh, load-more, item and child clicks, word
 * clicks and the empty-state view) to the delegate object. Each callback casts delegate to the one
 * type it expects, so an instance only works for the callbacks whose kind and delegate type match;
 * a mismatch throws ClassCastException at the cast. onLoadMore, onItemClick and onItemChildClick
 * branch on kind, and their else branch takes every kind not listed. The other callbacks ignore
 * kind and rely only on the delegate's type.
 */
package app.ui.callbacks

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToConversation
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToExamPaperSubjectTest
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToKanjiBookKanjiList
import com.zenlazo.learn.app.common.ext.navToKanjiBookList
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.keyboardx.ToolDialog
import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView
import com.zenlazo.learn.app.conversation.common.main.ConversationMainFragment
import com.zenlazo.learn.app.dict.collect.add.WordPatchAddFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.search.DWordSearchAdapter
import com.zenlazo.learn.app.dict.search.DictVerbSearchFragment
import com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListFragment
import com.zenlazo.learn.app.exam.paper.category.ExamPaperAdapter
import com.zenlazo.learn.app.exam.paper.category.ExamPaperCategorySecondFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchAdapter
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchAdapter
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListFragment
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListViewModel
import com.zenlazo.learn.app.kanji.detail.KanjiAnimView
import com.zenlazo.learn.app.kanji.plan.book.category.KanjiBookCategorySecondAdapter
import com.zenlazo.learn.app.kanji.plan.book.category.KanjiBookCategorySecondFragment
import com.zenlazo.learn.app.kanji.plan.book.list.KanjiBookAdapter
import com.zenlazo.learn.app.kanji.plan.book.list.KanjiBookFragment
import com.zenlazo.learn.app.lyrics.search.LyricsSearchAdapter
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.app.reading.history.ReadingHistoryAdapter2
import com.zenlazo.learn.app.reading.history.ReadingHistoryFragment
import com.zenlazo.learn.app.reading.history.ReadingHistoryViewModel
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.app.word.list.not.WordNotLearnedListFragment
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentCalendarBinding
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * delegate is typed Any? so one class can serve many screens; kind picks the branch in the
 * multi-screen callbacks.
 */
class TaggedListener(@JvmField val delegate: Any?, @JvmField val kind: Int) :
    OnApplyWindowInsetsListener,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    Transport, OnItemChildClickListener, SwipeRecyclerView.LoadMoreListener, KanjiAnimView.OnKanjiAnimListener,
    ClickableWordsTextView.OnWordClickListener {
    /**
     * Wraps a no-argument lambda with kind 2 for use as a refresh listener, since onRefresh
     * invokes the delegate as a Function0.
     */
    constructor(it: Function0<*>) : this(
        delegate = it, kind = 2
    )

    /**
     * 记录键盘高度与显示状态
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // This callback requires the delegate to be a ToolDialog.
        val dialog = delegate as ToolDialog
        // The bottom inset of the IME type is the keyboard's height on screen and is 0 while the
        // keyboard is hidden.
        val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // The height is stored only when it is positive, so closing the keyboard keeps the last
        // height. For example, after an inset of 830 the stored value stays 830 when the inset
        // drops back to 0.
        if (bottom > 0) {
            val holder = dialog
            // The stored height is compared first so the same value is not written again on every
            // insets pass.
            if (holder.sp("zlc.season.keyboardx.preference").getInt("last_keyboard_height", 0) != bottom) {
                holder.sp("zlc.season.keyboardx.preference").putInt("last_keyboard_height", bottom)
            }
        }
        // Unlike the stored value, keyboardHeight is updated on every call, including 0 when the
        // keyboard closes, and visibility comes from the IME visibility flag rather than from the
        // height.
        dialog.keyboardHeight.value = bottom
        dialog.keyboardVisible.value = insets.isVisible(WindowInsetsCompat.Type.ime())
        // The insets are returned unchanged, so child views still receive them.
        return insets
    }

    /**
     * Works only for instances built with the secondary constructor or with a Function0 delegate.
     */
    override fun onRefresh() {
        (delegate as Function0<*>).invoke()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // Kind 14 reloads the kanji user book list and kind 20 reloads reading history; any other
        // kind requests a not-learned word page.
        when (kind) {
            14 -> {
                // A bare "delegate as Type" statement smart-casts the val delegate for the lines
                // after it, which is how the following member access compiles.
                delegate as KanjiUserBookListFragment
                (delegate.viewModel as KanjiUserBookListViewModel).loadList(false)
            }
            20 -> {
                delegate as ReadingHistoryFragment
                (delegate.viewModel as ReadingHistoryViewModel).getReadingHistory()
            }
            else -> {
                delegate as WordNotLearnedListFragment
                // This branch is the fallback for every kind other than 14 and 20, so a delegate
                // of another type throws here.
                delegate.requestWordPage()
            }
        }
    }

    /**
     * 点击单词
     */
    override fun onWordClick(word: String) {
        delegate as TranslateFragment
        // The clicked text is wrapped in a new DWordSearch before navigation; this callback
        // ignores kind.
        delegate.navToDictWordDetail(DWordSearch(word), false)
    }

    /**
     * 列表项点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Kinds 3, 4 and 6 to 11 and 16 and 17 each map to one fragment type; every other kind
        // falls through to the lyrics search branch. position indexes the adapter data directly,
        // so it must be within the current list size.
        when (kind) {
            3 -> {
                delegate as ConversationMainFragment
                // For conversations only the position is passed on; the item is not read here.
                navToConversation(position, delegate)
            }
            4 -> {
                delegate as WordPatchAddFragment
                delegate.listAdapter.data[position].apply {
                    // Items with an empty or null objectId are ignored, so clicking them does
                    // nothing.
                    if (!TextUtils.isEmpty(objectId)) {
                        delegate.navToDictWordDetail(this, false)
                    }
                }

            }
            6 -> {//搜索
                delegate as DictVerbSearchFragment
                // The item is read from the fragment's adapter cast to DWordSearchAdapter rather
                // than from the adapter parameter.
                delegate.wordDetail(
                    (delegate.listAdapter as DWordSearchAdapter).data[position],
                    true
                )
            }

            7 -> {
                delegate as ExamQuestionUserBookListFragment
                delegate.navToExamQuestionDetail(
                    delegate.listAdapter.data[position],
                    0
                )
            }
            8 -> {
                delegate as ExamPaperCategorySecondFragment
                delegate.navToExamPaperSubjectTest(
                    (delegate.listAdapter as ExamPaperAdapter).data[position]
                )
            }
            9 -> {
                delegate as ExamQuestionSearchFragment
                delegate.submitSearch(
                    (delegate.listAdapter as ExamQuestionSearchAdapter).data[position],
                    true
                )
            }
            10 -> {
                delegate as ExploreFragment
                // Only the item's objectId is passed, and it comes from readingListAdapter rather
                // than listAdapter.
                delegate.navToReadingDetail(
                    (delegate.readingListAdapter as ReadingHistoryAdapter2).data[position].objectId
                )
            }
            11 -> {
                delegate as GrammarBookGrammarListFragment
                delegate.navToGrammarDetail(
                    (delegate.listAdapter as GrammarSearchAdapter).data[position],
                    0
                )
            }
            16 -> {
                delegate as KanjiBookCategorySecondFragment
                delegate.navToKanjiBookList(
                    (delegate.listAdapter as KanjiBookCategorySecondAdapter).data[position]
                )
            }
            17 -> {
                delegate as KanjiBookFragment
                delegate.navToKanjiBookKanjiList(
                    (delegate.listAdapter as KanjiBookAdapter).data[position]
                )
            }

            else -> {
                delegate as LyricsSearchFragment
                (delegate.listAdapter as LyricsSearchAdapter).data[position].apply {
                    // The keyboard is hidden from the search field before leaving the page, so it
                    // does not stay open over the lyrics detail.
                    KeyboardUtils.hideKeyboard(delegate.binding.editSearch)
                    delegate.navToLyricsDetail(
                        this.objectId,
                        0
                    )
                }
            }
        }
    }

    /**
     * 列表项子控件点击：收藏、发音
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Kind 12 handles the collected-kana list; every other kind is treated as the easy-kana
        // list. In both, the clicked child view's id selects the action and other ids do nothing.
        when (kind) {
            12 -> {//假名收藏展示
                delegate as KanaCollectListFragment

                delegate.listAdapter.data[position].let { bean ->
                    when (view.id) {
                        R.id.mLlContainer -> {
                            // collect equal to 1 means the item is collected, so the click removes
                            // it; any other value collects it. For example, collect 0 leads to
                            // collect(bean).
                            if (bean.collect == 1)
                                delegate.kanaViewModel.unCollect(bean)
                            else
                                delegate.kanaViewModel.collect(bean)
                        }
                        R.id.vkBtnSpeak -> {
                            // Plays the item's sound without changing its state.
                            PhonicsVoicePlayer.play(bean)
                        }
                        else -> {}
                    }
                }
            }
            else -> {//假名展示
                delegate as KanaEasyListFragment
                delegate.listAdapter.data[position].let { bean ->
                    when (view.id) {
                        R.id.mIvShare -> {
                            // The easy list also handles mIvShare, which kind 12 does not; the
                            // container and speak buttons behave as in kind 12.
                            delegate.kanaViewModel.unEasy(bean)
                        }
                        R.id.mLlContainer -> {
                            if (bean.collect == 1)
                                delegate.kanaViewModel.unCollect(bean)
                            else
                                delegate.kanaViewModel.collect(bean)
                        }
                        R.id.vkBtnSpeak -> {
                            PhonicsVoicePlayer.play(bean)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 无数据时显示的提示
     */
    override fun order(context: Context?, layout: View?) {
        // The delegate must be the word String. The cast runs before the null check, so a
        // non-String delegate throws even when layout is null.
        val word = delegate as String
        if (layout != null) {
            layout.findViewById<TextView>(R.id.loadingEmptyTips).text =
                 "暂时没有收录单词【$word】"
        }
    }
}
