/*
 * Seeks the player to the bar's position once the user releases the thumb, and resumes playback
 * afterwards when the playback state is 4; dragging alone does nothing.
 */
package com.zenlazo.learn.app.listening.detail

import android.widget.SeekBar
import app.player.service.AppHolder

/**
 * 播放进度条滑动监听器
 *
 * @constructor Create empty Playback seek listener
 */
class PlaybackSeekListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Throws if no player control is registered, before any seek happens.
        AppHolder.playerControl!!
        // Progress is in milliseconds, because the progress listener sets the bar's max to the
        // duration in milliseconds.
        val position = seekBar.progress.toLong()
        AppHolder.getPlayback()?.seekTo(position)
        // 跳转后, 播放状态为4时恢复播放
        val playback = AppHolder.getPlayback()
        if (playback != null && playback.playbackState == 4) {
            playback.resume()
        }
    }

}
