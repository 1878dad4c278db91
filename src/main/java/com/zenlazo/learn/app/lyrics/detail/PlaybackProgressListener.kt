/*
 * Copies player progress onto the detail screen. On each callback it keeps the seek bar's maximum
 * equal to the duration, moves the bar to the position, and shows the position and duration as
 * times.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.annotation.SuppressLint
import com.zenlazo.learn.databinding.FragmentLyricsDetailBinding
import app.player.service.ProgressListener
import formatter.DWordFormatter

class PlaybackProgressListener(
    private val binding: FragmentLyricsDetailBinding
) : ProgressListener {

    @SuppressLint("SetTextI18n")
    override fun onProgress(position: Long, duration: Long) {
        //最大值与时长不一致时,重新设置
        if (binding.seekbarProgress.max.toLong() != duration){
            // The maximum is reset only when it differs, so a steady duration leaves it unchanged.
            binding.seekbarProgress.max = duration.toInt()
        }

        //进度设置
        binding.seekbarProgress.progress = position.toInt()

        //时间设置
        binding.textProgress.text = DWordFormatter.formatTime(position / 1000)
        // Both values are divided by 1000 before formatting, so 65000 becomes 65.
        binding.textTime.text = DWordFormatter.formatTime(duration / 1000)
    }

}
