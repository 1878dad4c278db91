/*
 * Applies every speed bar change at once: it sets the player speed, shows the percentage and
 * stores the value in shared preferences.
 */
package com.zenlazo.learn.app.listening.detail

import android.widget.SeekBar
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentListeningDetailBinding
import app.player.service.AppHolder

/**
 * 速度滑动监听器
 *
 * @property binding FragmentListeningDetailBinding
 */
class SpeedSeekListener(
    val binding: FragmentListeningDetailBinding
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is a percentage, e.g. 150 becomes speed 1.5; throws if no player control is
        // registered.
        AppHolder.playerControl!!.setSpeed(progress.toFloat() / 100f)
        binding.textSpeed.text = "$progress %"
        // Saved under key_music_speed on every change, whether or not it came from the user.
        sp("shared_file_config_all").putInt("key_music_speed", progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}
