/*
 * Drives the quick-voice screen from player state changes, or passes values through to a plain
 * callback. With switch 0, PLAYING starts the speaker icon animation and ERROR stops playback,
 * sets the button to retry and shows a toast. IDLE stops the animation and, unless the state is
 * marked stopped or the fragment is paused, launches advanceAfterDelay and keeps the Job in
 * playJob.
 */
package com.zenlazo.learn.app.word.quick

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.launch
import control.PlaybackState

/**
 * 0: 处理播放状态; 其他: 把值交给 _ui 函数
 */
class QuickVoiceStateObserver(val _ui: Any, val _switchingField: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (_switchingField) {
            0 -> {
                val it = t as PlaybackState
                val ui = _ui as WordQuickVoiceFragment
                // SWITCH and PAUSE only log, and any other state string matches no branch and does
                // nothing.
                when (it.state) {
                    "IDLE" -> {
                        LogUtil.log("play state idle = ${it.isStopped}")
                        // Before a word list exists, IDLE returns here without even stopping the
                        // animation.
                        val words = ui.wordList ?: return
                        val voiceReview = ui.binding
                        (voiceReview.imageVoice.drawable as? AnimationDrawable)?.stop()

                        if (!it.isStopped && !ui.paused) {
                            // The job runs in the view's lifecycleScope, so it is cancelled when
                            // the view is destroyed.
                            ui.playJob = ui.viewLifecycleOwner.lifecycleScope.launch {
                                ui.advanceAfterDelay(words)
                            }
                        }
                    }

                    "SWITCH" -> LogUtil.log("play state switch")
                    "ERROR" -> {
                        LogUtil.log("play state error")
                        ui.stopPlayback()
                        val voiceReview = ui.binding
                        voiceReview.buttonAction.text = "重试"
                        ui.showFragmentToast("播放失败")
                    }
                    "PAUSE" -> LogUtil.log("play state pause")
                    "PLAYING" -> {
                        val voiceReview = ui.binding
                        val drawable = voiceReview.imageVoice.drawable
                        if (drawable is AnimationDrawable) {
                            drawable.start()
                        }
                        LogUtil.log("play state playing")
                    }
                }
            }

            else -> (_ui as ((Any?) -> Unit)).invoke(t)
        }
    }
}
