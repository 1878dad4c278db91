/*
 * Forwards the seek bar's final position to the player once a drag ends, then may resume playback.
 * Changes during the drag are ignored.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.widget.SeekBar
import app.player.service.AppHolder

class LyricsSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val p = AppHolder.playerControl!!
        // Progress is passed without scaling, so the bar's range must be in the units seek
        // expects.
        p.seek(seekBar.progress.toLong())

        // 播放器处于状态 4 时，拖动进度后恢复播放
        val player = AppHolder.getPlayback() ?: return
        if (player.playbackState == 4) player.resume()
    }

}
