/*
 * Uses every seek bar change as the playback speed, shows it as a percentage and saves it to
 * shared preferences. For example, progress 150 sets speed 1.5 and shows "150 %".
 */
package com.zenlazo.learn.app.common.weight.audio

import android.widget.SeekBar
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.LayoutAudioPlayBinding
import app.player.service.AppHolder

/**
 * Describe：SpeedListener
 */
class SpeedSeekListener(private val binding: LayoutAudioPlayBinding) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        //按拖动的 progress 设置播放速度
        AppHolder.playerControl!!.setSpeed(progress.toFloat() / 100)
        binding.textSpeed.text = "$progress %"

        // This runs on every change, including changes not made by the user. It stores the integer
        // percentage, not the float speed.
        this.sp("shared_file_config_all").putInt("key_music_speed", progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
