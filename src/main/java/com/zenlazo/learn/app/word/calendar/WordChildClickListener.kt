/*
 * Routes child-view taps in two word lists, chosen by sourceType. A value of 0 selects the
 * calendar word list with CalendarWordAdapter, and any other value selects the error list with
 * WordErrorAdapter. For each view id, a tap either reveals or covers the meaning through showInter
 * plus a row rebind, opens the word detail, collects or uncollects the word, or plays its audio.
 * In the error list, a tap can also reset the error count. The fragment and adapter given to the
 * constructor must match sourceType, because each branch casts them on the first tap.
 */
package com.zenlazo.learn.app.word.calendar

import android.view.View
import app.base.BaseVbFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordCollectSheet
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.list.error.WordErrorAdapter
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment
import com.zenlazo.learn.app.word.list.goWordDetail

class WordChildClickListener(
    private val fragment: BaseVbFragment<*, *>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val sourceType: Int,
) : OnItemChildClickListener {
    /**
     * The adapter parameter is not used: the item comes from the fragment's own adapter data, and
     * the rebind goes to the constructor's adapter, so position must index the same list in both.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (sourceType) {
            0 -> {
                // These bare casts smart-cast the properties for the rest of the branch; a
                // mismatched pairing throws ClassCastException here.
                this.fragment as CalendarWordListFragment
                this.adapter as CalendarWordAdapter
                val item: Word = fragment.listAdapter.data[position]
                when (view.id) {
                    // Setting showInter to true makes convert show the meaning and hide the
                    // placeholder when the row is rebound.
                    R.id.word_item_place_holder -> {
                        if (item.dWord != null) {
                            item.showInter = true
                            this.adapter.notifyItemChanged(position)
                        }
                    }
                    R.id.word_item_mean_parts -> {
                        if (item.dWord != null) {
                            item.showInter = false
                            this.adapter.notifyItemChanged(position)
                        }
                    }
                    R.id.word_item_word_char -> {
                        if (item.dWord != null) {
                            // The tapped position is stored in dayId before the detail opens on
                            // the same position of wordList.
                            fragment.dayId = position
                            fragment.goWordDetail(
                                fragment.wordViewModel,
                                fragment.wordList,
                                position,
                                18
                            )
                        }
                    }
                    R.id.word_item_collect -> {
                        val dict = item.dWord ?: return
                        // For def entries, a count above zero counts as collected, so the tap
                        // removes the word, and otherwise it adds it; for non-def entries the
                        // collect sheet opens instead.
                        if (dict.def) {
                            if (dict.count > 0) {
                                fragment.dictDetailViewModel.deleteDictWordCollect(dict)
                            } else {
                                fragment.dictDetailViewModel.dictWordCollect(dict)
                            }
                        } else {
                            fragment.navToDictWordCollectSheet(dict)
                        }
                    }
                    R.id.word_item_word_audio_record -> {
                        val dict = item.dWord ?: return
                        // Audio uses the fragment's player; the error-list branch uses voicePlayer
                        // instead.
                        VoicePlaybackHelper.playWord(fragment.player, dict.objectId, dict.sound, fragment.voiceDownloadViewModel, dict)
                    }
                }
            }
            else -> {
                this.fragment as WordErrorListFragment
                this.adapter as WordErrorAdapter
                val item: Word = fragment.adapter.data[position]
                when (view.id) {
                    R.id.viewInter -> {
                        if (item.dWord != null) {
                            item.showInter = true
                            this.adapter.notifyItemChanged(position)
                        }
                    }
                    R.id.tvKana -> {
                        if (item.dWord != null) {
                            item.showInter = false
                            this.adapter.notifyItemChanged(position)
                        }
                    }
                    // In this list, btnVoice opens the word detail and tvWord plays the audio,
                    // which is the reverse of what the ids suggest.
                    R.id.btnVoice -> {
                        if (item.dWord != null) {
                            fragment.navArgument = position
                            fragment.goWordDetail(
                                fragment.wordViewModel,
                                fragment.wordList,
                                position,
                                17
                            )
                        }
                    }
                    R.id.cbCollect -> {
                        val dict = item.dWord ?: return
                        if (dict.def) {
                            if (dict.count > 0) {
                                fragment.dictDetailViewModel.deleteDictWordCollect(dict)
                            } else {
                                fragment.dictDetailViewModel.dictWordCollect(dict)
                            }
                        } else {
                            fragment.navToDictWordCollectSheet(dict)
                        }
                    }
                    R.id.tvWord -> {
                        val dict = item.dWord ?: return
                        VoicePlaybackHelper.playWord(fragment.voicePlayer, dict.objectId, dict.sound, fragment.voiceDownloadViewModel, dict)
                    }
                    // This is the only action that does not check dWord before acting on the item.
                    R.id.tvErrorTime -> {
                        fragment.wordViewModel.resetErrorCount(item)
                    }
                }
            }
        }
    }
}
