/*
 * One class serves as a load-more listener, an item click listener, an item child click listener
 * and an easing interpolator. The kind field picks which screen's behaviour a callback runs, and
 * target holds that screen. Each callback casts target to the type its kind expects, so an
 * instance only works with the callbacks and kinds it was built for, and a mismatch throws
 * ClassCastException. Item clicks mostly open a detail page for the clicked row of the fragment's
 * listAdapter, kind 16 instead plays two phonics sounds, and child clicks act on the tapped
 * button. For getInterpolation, target is an easing name string.
 */
package app.dispatch

import android.content.Intent
import android.text.TextUtils
import android.util.SparseArray
import android.view.View

import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator

import util.CacheDirs
import clipboard.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookCollect
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.conversation.common.list.ConversationAdapter
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.exam.collect.book.ExamQuestionUserBookFragment
import com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListFragment
import com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListViewModel
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryFragment
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.app.grammar.note.GrammarNoteListFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchAdapter
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.kana.card.KanaCardFragment
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kanji.note.KanjiNoteListFragment
import com.zenlazo.learn.app.lyrics.mine.LyricsMineFragment
import com.zenlazo.learn.app.lyrics.ranking.LyricsRankingAdapter
import com.zenlazo.learn.app.lyrics.ranking.LyricsRankingFragment
import com.zenlazo.learn.app.phonics.PhonicsChartAdapter
import com.zenlazo.learn.app.phonics.PhonicsChartSecondFragment
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.app.reading.word.ReadingWordListFragment
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.lzx.starrysky.SongInfo
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.player.service.AppHolder
import formatter.DWordFormatter
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickEventListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.app.common.network.mediaUrl

/**
 * The four interfaces share one kind and target pair, so a single instance can be registered for
 * any of these callbacks.
 */
class MultiListener : Interpolator, OnItemChildClickListener, ClickEventListener, SwipeRecyclerView.LoadMoreListener {
    /**
     * Selects the branch in every callback, and the same number means different screens in
     * different callbacks.
     */
    val kind: Int
    /**
     * Set once in the constructor and cast per branch, and for getInterpolation it must be a
     * String.
     */
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds 5 and 8 pass false to their view model's list request, and any other kind is treated
     * as the grammar search screen.
     */
    override fun onLoadMore() {
        when (kind) {
            5 -> with(target as ExamQuestionUserBookListFragment) {
                (viewModel as ExamQuestionUserBookListViewModel).getListData(false)
            }
            8 -> with(target as GrammarBookGrammarListFragment) {
                (viewModel as GrammarBookViewModel).getGrammarBookGrammarList(false)
            }
            else -> with(target as GrammarSearchFragment) {
                // Passes true only while the adapter holds no rows: with 0 rows loaded the call is
                // search(true), and after rows arrive it is search(false).
                viewModel.search((listAdapter as GrammarSearchAdapter).data.isEmpty())
            }
        }
    }

    /**
     * The position indexes the fragment's adapter data directly, so it must lie within that list.
     * Kinds 11 and 12 pass the row's hiragana, 14 and 15 pass its objectId with 1 and 0, and any
     * unlisted kind falls to ReadingWordListFragment.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            4 -> with(target as ExamQuestionUserBookFragment) {
                navToExamQuestionUserBookCollect(listAdapter.data[position])
            }
            6 -> with(target as ExamPaperHistoryFragment) {
                navToExamResult(1, listAdapter.data[position])
            }
            7 -> with(target as GrammarNoteListFragment) {
                navToGrammarDetail(listAdapter.data[position], 0)
            }
            11 -> with(target as KanaCollectListFragment) {
                navToKanaDetail(listAdapter.data[position].hiragana)
            }
            12 -> with(target as KanaEasyListFragment) {
                navToKanaDetail(listAdapter.data[position].hiragana)
            }
            13 -> with(target as KanjiNoteListFragment) {
                navToKanjiDetail(listAdapter.data[position], 0)
            }
            14 -> with(target as LyricsMineFragment) {
                navToLyricsDetail(listAdapter.data[position].objectId, 1)
            }
            15 -> with(target as LyricsRankingFragment) {
                navToLyricsDetail(
                    (listAdapter as LyricsRankingAdapter).data[position].objectId,
                    0
                )
            }
            // Plays the tapped chart entry's sound followed by its example word through the shared
            // player control.
            16 -> with(target as PhonicsChartSecondFragment) {
                val chart = (listAdapter as PhonicsChartAdapter).data[position]
                val phonicsVoicePlayer = player
                // The !! throws NullPointerException if AppHolder holds no player control at the
                // time of the click.
                val control = AppHolder.playerControl!!
                // Playback is stopped and the repeat mode is set before the new two-item queue is
                // built, and the values 100 and false are passed unchanged.
                control.stop()
                control.setRepeatMode(100, false)
                val songs = ArrayList<SongInfo>()
                // The stored flag picks the file prefix: true gives uk_, and false or a missing
                // key gives us_.
                val isUk = phonicsVoicePlayer.sp("shared_file_config_all")
                    .getBoolean("key_phonics_chart_mode", false)
                val info = SongInfo()
                // TextUtils.isEmpty treats null and "" alike, so either falls back to the symbol.
                // For example, symbol a, empty audio and the flag false give songId us_a and the
                // file us_a.mp3 in the sound asset folder.
                val symbol = if (TextUtils.isEmpty(chart.audio)) {
                    chart.symbol
                } else {
                    chart.audio
                }
                info.songId = if (isUk) "uk_" + symbol else "us_" + symbol
                info.songUrl = "file:///android_asset/sound/" + info.songId + ".mp3"
                LogUtil.log(info.songUrl)
                songs.add(info)
                val exampleInfo = SongInfo()
                // Same fallback as the main sound: the example's audio name is used when present,
                // otherwise the example text itself.
                val example = if (TextUtils.isEmpty(chart.exampleAudio)) {
                    chart.example
                } else {
                    chart.exampleAudio
                }
                exampleInfo.songId = if (isUk) "uk_" + example else "us_" + example
                exampleInfo.songUrl = "file:///android_asset/sound/" + exampleInfo.songId + ".mp3"
                LogUtil.log(exampleInfo.songUrl)
                songs.add(exampleInfo)
                if (songs.isEmpty()) {
                    throw IllegalStateException("songInfos 不能为空")
                }
                if (songs.size <= 0) {
                    throw IllegalStateException("请检查下标合法性")
                }
                // Only the URLs are handed to playAll, in list order, so the main sound plays
                // before the example.
                control.playAll(songs.map { it.songUrl })
            }
            else -> with(target as ReadingWordListFragment) {
                navToDictWordDetail(listAdapter.data[position], false)
            }
        }
    }

    /**
     * Dispatches on the tapped child view's id, and ids not listed in a branch do nothing.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            3 -> with(target as ConversationFragment) {
                val item =
                    (listAdapter as ConversationAdapter).data[position]
                when (view.id) {
                    R.id.btn_copy -> {
                        // Copies the row's sentence and then shows a confirmation toast from the
                        // fragment.
                        ClipboardUtils.copy(item.sentence)
                        showFragmentToast("已复制到剪切板")
                    }
                    R.id.btn_save -> {
                        val id = item.id
                        val downloadViewModel = voiceDownloadViewModel
                        // Takes 16 characters, indexes 8 through 23, of the hash of the item id,
                        // and substring throws if the hash is shorter than 24 characters. The
                        // result is passed to startDownload and also forms the URL's last segment.
                        val voiceId = DWordFormatter.hash(id).substring(8, 24)
                        val url = mediaUrl("https://media.example/voice/conversation/" + voiceId)
                        // The download lands in the voice cache directory, passed as an absolute
                        // path string.
                        val dir = CacheDirs.getVoiceDir().absolutePath
                        downloadViewModel.startDownload(dir, voiceId, url)
                    }
                    R.id.btn_share -> {
                        // Builds an ACTION_SEND intent carrying the sentence as plain text and
                        // wraps it in a chooser, so the user picks the receiving app.
                        val activity = requireActivity()
                        val sentence = item.sentence
                        val intent = Intent()
                        intent.action = "android.intent.action.SEND"
                        intent.putExtra("android.intent.extra.TEXT", sentence)
                        intent.type = "text/plain"
                        activity.startActivity(
                            Intent.createChooser(
                                intent,
                                "选择分享方式"
                            )
                        )
                    }
                }
            }
            else -> with(target as KanaCardFragment) {
                // This screen reads rows from cardAdapter rather than listAdapter.
                val kana = cardAdapter.data[position]
                when (view.id) {
                    R.id.phonetic_voice -> {
                        player
                        // Sound is played through the static PhonicsVoicePlayer.play with the
                        // tapped kana row.
                        PhonicsVoicePlayer.play(kana)
                    }
                }
            }
        }
    }

    /**
     * The float input is widened to double for the named easing curve, and the result is narrowed
     * back to float.
     */
    override fun getInterpolation(v: Float): Float {
        return Easing.getInterpolator(target as String).get(v.toDouble()).toFloat()
    }
}
