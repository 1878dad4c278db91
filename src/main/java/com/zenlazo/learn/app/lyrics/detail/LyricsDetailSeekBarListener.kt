/*
 * Links the speed seek bar to the player. Each progress change, whether from the user or not, sets
 * the playback speed, updates the percentage label and saves the raw progress in shared
 * preferences.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.widget.SeekBar
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentLyricsDetailBinding
import app.player.service.AppHolder

class LyricsDetailSeekBarListener(
    private val binding: FragmentLyricsDetailBinding
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is read as a percentage, so 150 gives a speed of 1.5f and 75 gives 0.75f.
        val value = progress.toFloat() / 100
        AppHolder.playerControl!!.setSpeed(value)
        "$progress %".also { binding.textSpeed.text = it }
        // The integer progress is saved, not the float speed.
        sp("shared_file_config_all").putInt("key_music_speed", progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

}
