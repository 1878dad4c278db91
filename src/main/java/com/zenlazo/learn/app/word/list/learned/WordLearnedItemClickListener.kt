/*
 * Routes taps on child views of familiar-word rows by view id, reading the Word at the tapped
 * position from the fragment's listAdapter. For words with def set, the collect icon collects or
 * uncollects through dictDetailViewModel; otherwise it opens the detail page. btnVoice passes a
 * WordToggleEasyAction to the confirmation helper, and tvWord records navPosition before opening
 * the word detail. viewInter and tvKana flip showInter and rebind the row, and btnPlay hands the
 * word's id and sound to VoicePlaybackHelper.
 */
package com.zenlazo.learn.app.word.list.learned

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.utils.confirmWordEasyTips
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 熟悉单词列表操作
 */
class WordLearnedItemClickListener(
    @JvmField val fragment: WordLearnedListFragment,
    @JvmField val adapter: WordLearnedAdapter,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter argument is not used; this.adapter is the one notified after showInter
        // changes.
        val item = fragment.listAdapter.data[position]
        when (view.id) {

            R.id.cbCollect -> {
                val dWord = item.dWord ?: return
                if (dWord.def) {
                    // A positive count means the word is already collected, so the tap uncollects
                    // it; a count of 0 collects it.
                    if (dWord.count > 0) {
                        fragment.dictDetailViewModel.deleteDictWordCollect(dWord)
                    } else {
                        fragment.dictDetailViewModel.dictWordCollect(dWord)
                    }
                } else {
                    fragment.navToWordDetail(dWord)
                }
            }

            R.id.btnVoice -> {
                // The toggle is wrapped in a WordToggleEasyAction for this fragment and item and
                // handed to confirmWordEasyTips, rather than called directly here.
                fragment.confirmWordEasyTips(WordToggleEasyAction(fragment, item))
            }

            R.id.tvWord -> {
                if (item.dWord == null) return
                // navPosition is set before goWordDetail, which receives the same position.
                fragment.navPosition = position
                fragment.goWordDetail(fragment.wordViewModel, fragment.wordList, position, 14)
            }

            R.id.viewInter -> {
                if (item.dWord == null) return
                item.showInter = true
                this.adapter.notifyItemChanged(position)
            }

            R.id.tvKana -> {
                if (item.dWord == null) return
                item.showInter = false
                this.adapter.notifyItemChanged(position)
            }

            R.id.btnPlay -> {
                val dWord = item.dWord ?: return
                // A row with no dWord plays nothing. Otherwise the player, objectId, sound and
                // download view model go to playWord together.
                VoicePlaybackHelper.playWord(fragment.player, dWord.objectId, dWord.sound, fragment.voiceDownloadViewModel, dWord)
            }

        }
    }
}
