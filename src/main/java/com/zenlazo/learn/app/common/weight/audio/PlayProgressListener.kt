/*
 * Forwards each player progress callback to the audio player view, passing duration first and
 * position second.
 */
package com.zenlazo.learn.app.common.weight.audio

import android.annotation.SuppressLint
import app.player.service.ProgressListener

/**
 * Describe：播放进度回调
 */
class PlayProgressListener(private val playerView: AudioPlayerView) : ProgressListener {
    @SuppressLint("SetTextI18n")
    override fun onProgress(position: Long, duration: Long) {
        playerView.updateProgress(duration, position)
    }
}
