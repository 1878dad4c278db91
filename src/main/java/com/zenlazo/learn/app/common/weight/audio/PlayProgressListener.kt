package com.zenlazo.learn.app.common.weight.audio

import android.annotation.SuppressLint
import player.OnPlayProgressListener

/**
 * Describe：播放进度回调
 */
class PlayProgressListener(private val playerView: AudioPlayerView) : OnPlayProgressListener {
    @SuppressLint("SetTextI18n")
    override fun onPlayProgress(position: Long, duration: Long) {
        // The argument order is swapped on purpose: updateProgress takes duration first, then
        // position.
        playerView.updateProgress(duration, position)
    }
}
