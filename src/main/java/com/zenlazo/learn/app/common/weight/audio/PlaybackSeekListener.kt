/*
 * Seeks the shared player control to the seek bar's position when the user lets go of the thumb,
 * and resumes playback after the seek when the playback state is 4. Changes while dragging are
 * ignored.
 */
package com.zenlazo.learn.app.common.weight.audio

import android.widget.SeekBar
import app.player.service.AppHolder

/**
 * Describe：SeekListener
 */
class PlaybackSeekListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The bar's progress is passed as the seek position without any scaling.
        AppHolder.playerControl!!.seek(seekBar.progress.toLong())
        //跳转后若播放状态为 4，恢复播放
        if (AppHolder.getPlayback()?.playbackState == 4) {
            AppHolder.getPlayback()?.resume()
        }
    }

}
