/*
 * Handles the lookup of a word's sound. A success that carries a word passes the player, the
 * word's objectId and sound, the download view model and the word to VoicePlaybackHelper for
 * playback. Otherwise it shows the error, stops playback and changes the action button text to
 * retry.
 */
package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DWordSoundState
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper

/**
 * 获取单词发音链接
 */
class QuickSoundObserver(val _ui: WordQuickVoiceFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val result = t as DWordSoundState
        val ui = _ui

        if (result.isSuccess) {
            // A success without a word is handled exactly like a failure.
            if (result.dWord != null) {
                result.dWord?.let {
                    VoicePlaybackHelper.playWordWithPlayer2(ui.voicePlayer, it.objectId, it.sound, ui.voiceDownloadViewModel, it)
                }
            } else {
                ui.showFragmentToast(result.errorMsg)
                ui.stopPlayback()
                val voiceReview = ui.binding
                voiceReview.buttonAction.text = "重试"
            }
        } else {
            ui.showFragmentToast(result.errorMsg)
            ui.stopPlayback()
            val voiceReview = ui.binding
            voiceReview.buttonAction.text = "重试"
        }
    }
}
