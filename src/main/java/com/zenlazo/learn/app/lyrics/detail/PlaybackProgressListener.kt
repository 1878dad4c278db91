package com.zenlazo.learn.app.lyrics.detail

import android.annotation.SuppressLint
import com.zenlazo.learn.databinding.FragmentLyricsDetailBinding
import kotlin.reflect.p_2
import player.ProgressListener

class PlaybackProgressListener(
    private val binding: FragmentLyricsDetailBinding
) : ProgressListener {

    @SuppressLint("SetTextI18n")
    override fun onProgress(position: Long, duration: Long) {
        //最大值与时长不一致时,重新设置
        if (binding.seekbarProgress.max.toLong() != duration){
            binding.seekbarProgress.max = duration.toInt()
        }

        //进度设置
        binding.seekbarProgress.progress = position.toInt()

        //时间设置
        binding.textProgress.text = p_2.o(position)
        binding.textTime.text = p_2.o(duration)
    }

}
