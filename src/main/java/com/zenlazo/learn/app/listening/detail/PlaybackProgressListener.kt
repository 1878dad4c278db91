/*
 * Receives playback progress, mirrors it on the seek bar and the two time labels, and marks as
 * selected the sentence whose time span contains the current position. When the selected sentence
 * changes, it scrolls the list to that sentence, records the index in the fragment's pageIndex and
 * refreshes the whole adapter.
 */
package com.zenlazo.learn.app.listening.detail

import android.annotation.SuppressLint
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListeningDetailBinding
import app.player.service.ProgressListener
import formatter.DWordFormatter

/**
 * 播放进度变化监听
 *
 * @property binding FragmentListeningDetailBinding
 * @property fragment ListeningDetailFragment
 */
class PlaybackProgressListener(
    val binding: FragmentListeningDetailBinding,
    val fragment: ListeningDetailFragment
) : ProgressListener {

    @SuppressLint("SetTextI18n")
    override fun onProgress(currentPosition: Long, duration: Long) {
        // 设置进度条最大值
        if (binding.seekbarProgress.max.toLong() != duration) {
            // Position and duration are in milliseconds; the bar's max is reset only when the
            // duration differs, and both values are narrowed to Int.
            binding.seekbarProgress.max = duration.toInt()
        }

        // 设置进度值
        binding.seekbarProgress.progress = currentPosition.toInt()

        // 设置当前播放时间
        binding.textProgress.text = DWordFormatter.formatTime(currentPosition / 1000)

        // 设置总播放时间
        binding.textTime.text = DWordFormatter.formatTime(duration / 1000)

        var refresh = false
        fragment.listeningDetailAdapter.data.forEachIndexed { index, listeningSingle ->
            listeningSingle.selected = false
            // Sentence times are in seconds, e.g. startTime 2.5 becomes 2500 ms; a position of
            // 3000 with endTime 4.0 falls inside the inclusive range and selects that sentence.
            val startMs = (listeningSingle.startTime * 1000).toLong()
            val endMs = (listeningSingle.endTime * 1000).toLong()
            if (currentPosition <= endMs && startMs <= currentPosition) {
                listeningSingle.selected = true
                if (index != fragment.pageIndex) {
                    binding.recycler.smoothScrollToPosition(index + 1)
                    fragment.pageIndex = index
                    LogUtil.log("scroll to position $index")
                    refresh = true
                }
            }
        }

        // Selected flags are reset on every tick, but the adapter is redrawn only when the matched
        // index differs from pageIndex.
        if (refresh) {
            fragment.listeningDetailAdapter.notifyDataSetChanged()
        }
    }

}
