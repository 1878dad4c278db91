/*
 * Handles a voice-review result: a success with code 2 redraws the current word, and anything else
 * shows the message and stops playback.
 */
package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.common.VoiceReviewState

class QuickResultObserver(val _ui: WordQuickVoiceFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val ui = _ui
        val result = value as VoiceReviewState

        if (result.success && result.code == 2) {
            // Moves on only when playCount is greater than repeatNum; with repeatNum 2, the index
            // advances once playCount reaches 3, and the count then restarts at 0.
            val shouldAdvance = ui.playCount > ui.repeatNum
            if (shouldAdvance) {
                ui.currentIndex++
                ui.playCount = 0
            }

            ui.renderView()
        } else {
            ui.showFragmentToast(result.message)
            ui.stopPlayback()
        }
    }
}
