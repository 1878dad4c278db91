/*
 * Handles taps on child views of a not-learned word row, reading the item from the fragment's list
 * adapter at that position. Depending on the tapped view, it toggles the item's showInter flag,
 * plays the word's sound, shows an easy-word confirmation, opens word detail, or adds or removes a
 * collect entry through the fragment's view models. Rows are redrawn through the
 * WordLearnedAdapter passed in, not the callback's adapter argument.
 */
package com.zenlazo.learn.app.word.list.not

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.word.list.learned.WordLearnedAdapter
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.utils.confirmWordEasyTips

class WordNotLearnedChildClickListener(
    private val fragment: WordNotLearnedListFragment,
    private val listener: WordLearnedAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.viewInter -> { // 显示隐藏假名
                // Only rows with a dWord react; once showInter is set, the row at the same
                // position is redrawn.
                item.takeIf { it.dWord != null }?.let { it.showInter = true;listener.notifyItemChanged(position)}
            }
            R.id.tvKana -> {// 显示隐藏假名
                item.takeIf { it.dWord != null }?.let { it.showInter = false;listener.notifyItemChanged(position)}
            }
            R.id.btnPlay -> {
                item.dWord?.let {
                    VoicePlaybackHelper.playWord(
                        fragment.player, it.objectId,
                        it.sound, fragment.voiceDownloadViewModel,
                        it
                    )
                }
            }
            R.id.btnVoice -> {
                fragment.confirmWordEasyTips(WordNotLearnedListFragmentItemAction(fragment,item))
            }
            R.id.tvWord -> {
                item.takeIf { it.dWord != null }?.let {
                    // The tapped position is saved in naviId, and the same position is passed to
                    // goWordDetail with the fragment's wordList.
                    fragment.naviId = position
                    fragment.goWordDetail(
                        fragment.wordViewModel,fragment.wordList,position,15
                    )
                }
            }
            R.id.cbCollect -> {
                item.takeIf { it.dWord != null }?.let {
                    // When def is set, a positive count removes the collect entry and a zero or
                    // lower count adds one; otherwise the word detail screen opens instead.
                    if (it.dWord!!.def) {
                        if (it.dWord!!.count > 0) {
                            fragment.dictDetailViewModel.deleteDictWordCollect(it.dWord!!)
                        } else {
                            fragment.dictDetailViewModel.dictWordCollect(it.dWord!!)
                        }
                    } else {
                        it.dWord?.let { it1 -> fragment.navToWordDetail(it1) }
                    }
                }
            }
        }
    }
}
