/*
 * Routes list load-more, item clicks, child-view clicks and segmented-word taps from many screens
 * through one object: each callback switches on type and casts owner to the fragment that type
 * stands for, then calls that fragment's view model, adapter or navigation helpers. The pairing of
 * type and owner is the caller's contract; a type not matched by a branch falls into that method's
 * else branch, so owner must then be that branch's fragment or the cast throws ClassCastException.
 * The Guava Function side returns its input unchanged.
 */
package app.ui.click

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.segment.KanjiSegmentFragment
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView
import com.zenlazo.learn.app.conversation.emergency.EmergencyFragment
import com.zenlazo.learn.app.dict.note.DictWordNoteListFragment
import com.zenlazo.learn.app.exam.ExamFragment
import com.zenlazo.learn.app.exam.detail.ExamQuestionCollectSheetFragment
import com.zenlazo.learn.app.exam.note.ExamQuestionNoteListFragment
import com.zenlazo.learn.app.exam.paper.subject.ExamPaperSubjectTestFragment
import com.zenlazo.learn.app.grammar.collect.list.GrammarUserBookListFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookFragment
import com.zenlazo.learn.app.kanji.plan.book.kanji.KanjiBookKanjiListFragment
import com.zenlazo.learn.app.listening.ListeningFragment
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.app.word.list.easy.WordEasyListFragment
import com.zenlazo.learn.app.word.plan.wordbook.word.WordbookWordListFragment
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import navigation.nav
import navigation.navigateAction

/**
 * Shared callback object; [type] selects which screen [owner] is and what the callback does.
 */
class ClickHandler(val owner: Any, val type: Int): com.google.common.base.Function<Any, Any>,
    SwipeRecyclerView.LoadMoreListener, OnItemClickListener, OnItemChildClickListener,
    SegmentKanaView.WordClickListener {

    /**
     * Identity mapping: the same object comes back, so anything built on this handler as a
     * Function passes values through untouched.
     */
    override fun apply(input: Any): Any {
        return input
    }
    override fun onLoadMore() {
        // Types 1, 7, 10, 11 and 15 each have their own owner; any other value, including types
        // used only by the click methods, lands on WordbookWordListFragment.
        when (type) {
            1 -> {
                (owner as EmergencyFragment).run {
                    this.viewModel.getEmergency()
                }
            }
            7 -> {
                (owner as GrammarUserBookListFragment).run {
                    this.viewModel.getListData(false)
                }
            }
            10 -> {
                (owner as KanjiBookKanjiListFragment).run {
                    this.viewModel.getKanjiBookKanjiList(false)
                }
            }
            11 -> {
                (owner as ListeningFragment).run {
                    this.viewModel.loadListeningData(false)
                }
            }
            15 -> {
                (owner as WordEasyListFragment).run {
                    loadWordPage()
                }
            }
            else -> {
                (owner as WordbookWordListFragment).run {
                    this.viewModel.getWordbookWordList(false)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes the owner's adapter data directly, so it must be inside that list;
        // types 3 and 6 open the same result screen from their history adapters, and any unlisted
        // type is treated as TranslateFragment.
        when (type) {
            2 -> {
                (owner as DictWordNoteListFragment).run {
                    navToDictWordDetail(listAdapter.data[position],false)
                }
            }
            3 -> {
                (owner as ExamFragment).run {
                    navToExamResult(1,historyListAdapter.data[position])
                }
            }
            4 -> {
                (owner as ExamQuestionCollectSheetFragment).run {
                    // Flips the collect flag in place on the adapter's own item, then
                    // notifyItemChanged redraws only that row; without the notify the row would
                    // keep showing the old state until the list rebinds.
                    listAdapter.data[position].collect = !listAdapter.data[position].collect
                    listAdapter.notifyItemChanged(position)
                }
            }
            5 -> {
                (owner as ExamQuestionNoteListFragment).run {
                    navToExamQuestionDetail(listAdapter.data[position], 0)
                }
            }
            6 -> {
                (owner as ExamPaperSubjectTestFragment).run {
                    navToExamResult(1,historyListAdapter.data[position])
                }
            }
            9 -> {
                (owner as KanjiUserBookFragment).run {
                    // The tapped book is passed whole as a Serializable under bundle_key_book, so
                    // the detail destination must read it back with that same key.
                    val book = listAdapter.data[position]
                    nav().navigateAction(R.id.action_to_user_book_detail,
                        Bundle().apply {
                            putSerializable("bundle_key_book", book)
                        }
                    )
                }
            }
            else -> {
                (owner as TranslateFragment).run {
                    // The keyboard is hidden first so the translation shown for the tapped entry
                    // is not covered by the input method.
                    KeyboardUtils.hideKeyboard(requireActivity())
                    showTranslation(listAdapter.data[position])
                }
            }
        }
    }

    /**
     * A word tapped in the segmented text opens its dictionary entry; the owner is the segment
     * screen.
     */
    override fun onWordClick(word: String) {
        (owner as KanjiSegmentFragment).navToDictWordDetail(DWordSearch(word), false)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only type 8 is handled separately; every other type casts owner to
        // LyricsCollectFragment, and within each branch view.id picks the action while other child
        // views do nothing.
        when (type) {
            8 -> {
                (owner as KanaErrorListFragment).run {
                    val item = listAdapter.data[position]
                    when (view.id) {
                        R.id.iv_action -> {
                            // A collect value of 1 counts as collected and is removed; any other
                            // value, such as 0, adds the item, so repeated taps toggle the state
                            // through the view model.
                            if (item.collect == 1) {
                                kanaViewModel.unCollect(item)
                            } else {
                                kanaViewModel.collect(item)
                            }
                        }
                        R.id.iv_play -> {
                            PhonicsVoicePlayer.play(item)
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                (owner as LyricsCollectFragment).run {
                    val item = listAdapter.data[position]
                    when (view.id) {
                        R.id.iv_check -> {
                            // The selected flag decides the direction: a selected row is removed
                            // from the collection by objectId and an unselected one is added, so
                            // the same button toggles.
                            if (item.selected)
                                this.viewModel.deleteLyricsCollect(item.objectId)
                            else
                                this.viewModel.addLyricsCollect(item.objectId)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}
