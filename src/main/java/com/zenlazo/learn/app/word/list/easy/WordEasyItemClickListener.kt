/*
 * Handles taps on child views of easy-mode rows, looking up the Word by position in the fragment's
 * listAdapter and switching on the tapped view's id. The collect icon collects or uncollects
 * through detailViewModel, or opens the detail page. The voice button asks for confirmation before
 * toggling easy status, and viewInter and tvKana flip showInter and rebind the row. tvWord opens
 * the word detail and btnPlay plays the word's sound.
 */
package com.zenlazo.learn.app.word.list.easy

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.utils.confirmWordEasyTips
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 简单模式列表操作
 */
class WordEasyItemClickListener(
    @JvmField val fragment: WordEasyListFragment,
    @JvmField val adapter: WordEasyAdapter,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item comes from the fragment's listAdapter rather than from the adapter argument, so
        // both must hold the same data for the position to match.
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.cbCollect -> {
                val dWord = item.dWord ?: return
                // Only words with def set are collected or uncollected here; the others open the
                // detail page instead. A count above zero means the word is already collected,
                // which is the same test the adapter uses for the selected icon.
                if (dWord.def) {
                    if (dWord.count > 0) {
                        fragment.detailViewModel.deleteDictWordCollect(dWord)
                    } else {
                        fragment.detailViewModel.dictWordCollect(dWord)
                    }
                } else {
                    fragment.navToWordDetail(dWord)
                }
            }

            R.id.btnVoice -> {
                // toggleEasy is called only inside the callback handed to confirmWordEasyTips.
                fragment.confirmWordEasyTips { fragment.wordViewModel.toggleEasy(item) }
            }

            R.id.viewInter -> {
                if (item.dWord == null) return
                item.showInter = true
                // Rebinding the row makes convert show the kana text and hide viewInter.
                this.adapter.notifyItemChanged(position)
            }

            R.id.tvKana -> {
                if (item.dWord == null) return
                item.showInter = false
                this.adapter.notifyItemChanged(position)
            }

            R.id.tvWord -> {
                if (item.dWord == null) return
                // The tapped position is stored on the fragment before goWordDetail receives the
                // same position.
                fragment.navTargetId = position
                fragment.goWordDetail(fragment.wordViewModel, fragment.wordList, position, 16)
            }

            R.id.btnPlay -> {
                val dWord = item.dWord ?: return
                VoicePlaybackHelper.playWord(
                    fragment.player,
                    dWord.objectId,
                    dWord.sound,
                    fragment.voiceDownloadViewModel,
                    dWord
                )
            }
        }
    }
}
