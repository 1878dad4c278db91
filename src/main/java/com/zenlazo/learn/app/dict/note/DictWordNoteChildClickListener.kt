/*
 * Handles taps inside note rows. The delete icon opens a confirmation dialog whose positive action
 * is a DeleteWordNoteAction for the row's objectId. The horn icon plays the word's sound through
 * the fragment's player and voice download view model.
 */
package com.zenlazo.learn.app.dict.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class DictWordNoteChildClickListener(
    private val fragment: DictWordNoteListFragment
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the fragment's own listAdapter, not from the adapter argument, so
        // position only matches when this listener is attached to that adapter.
        val item = fragment.listAdapter.data[position] as DWordSearch
        when (view.id) {
            R.id.iv_sign -> {
                val identity = item.objectId
                fragment.showConfirmDialogWithDefaults(
                    message = "确定删除该条单词笔记吗？",
                    negativeButtonText = "取消",
                    positiveAction = DeleteWordNoteAction(fragment, identity)
                )
            }
            R.id.iv_horn_key -> {
                VoicePlaybackHelper.playWord(fragment.player, item.objectId, item.sound, fragment.voiceDownloadViewModel, null)
            }
        }


    }
}
