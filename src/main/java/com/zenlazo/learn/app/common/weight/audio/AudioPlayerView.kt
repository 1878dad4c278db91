/*
 * Shows a play button, a progress bar, a repeat toggle and a speed control for one exam question's
 * audio, and drives the shared player held in AppHolder. The view is its own LifecycleOwner.
 * Attaching sets CREATED and subscribes to the player's playbackState LiveData, window visibility
 * moves it through STARTED and RESUMED and back, and detaching sets DESTROYED and removes its
 * progress listener. setAudioUrl binds a question and restores its saved duration and position.
 * updateProgress redraws the bar and writes the position back into the question, so playback can
 * resume where it stopped.
 */
package com.zenlazo.learn.app.common.weight.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import app.player.service.AppHolder
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showViewToast
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutAudioPlayBinding
import control.PlaybackState
import formatter.DWordFormatter
import viewext.hide
import viewext.clickNoRepeat
import viewext.show

class AudioPlayerView(context: Context) : FrameLayout(context), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    val binding: LayoutAudioPlayBinding = LayoutAudioPlayBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by setAudioUrl; while it is null, a tap on play starts nothing.
     */
    private var audioUrl: String? = null
    private var question: ExamQuestion? = null
    /** The player's state observer, registered again at each attach (a detach destroys the lifecycle). */
    private lateinit var playbackObserver: Observer<PlaybackState>
    /** This view's progress listener; a detach removes it only while it is still the one registered. */
    private val progressListener = PlayProgressListener(this)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A tap registers the progress listener. It then toggles play and pause when the player
        // already holds this question's media url, or starts that url otherwise.
        binding.imagePlay.clickNoRepeat {
            AppHolder.playerControl!!.addProgressListener(progressListener, this::class.java.name)
            // A null audioUrl gives null here, so the else branch runs and its let block skips
            // playing.
            if (AppHolder.playerControl!!.currentUrl() == audioUrl?.let { url -> mediaUrl(url) }) {
                if (AppHolder.playerControl!!.isPlaying()) {
                    // Pauses only when both the player control and the playback report that they
                    // are playing.
                    if (AppHolder.getPlayback()?.isPlaying() == true) {
                        AppHolder.getPlayback()?.pause()
                    }
                } else {
                    // Resuming seeks back to the position saved in the question, or to 0 when no
                    // question is bound.
                    AppHolder.getPlayback()?.resume()
                    AppHolder.getPlayback()?.seekTo(question?.audioPosition ?: 0L)
                    if (AppHolder.getPlayback()?.playbackState == 4) {
                        AppHolder.getPlayback()?.resume()
                    }
                }
            } else {
                audioUrl?.let { url ->
                    AppHolder.playerControl!!.play(mediaUrl(url))
                    // Speed is taken from the speed bar as a fraction; for example, progress 150
                    // gives 1.5.
                    AppHolder.playerControl!!.setSpeed(binding.seekbarSpeed.progress.toFloat() / 100)
                    AppHolder.getPlayback()?.seekTo(question?.audioPosition ?: 0L)
                    if (AppHolder.getPlayback()?.playbackState == 4) {
                        AppHolder.getPlayback()?.resume()
                    }
                }
            }
        }
        // Swaps the play and pause icon by state name. On IDLE it may reset the saved position, so
        // the next tap starts from 0.
        playbackObserver = Observer {
            when (it.state) {
                "PLAYING" -> {
                    binding.imagePlay.setImageResource(R.drawable.icon_pause)
                }
                "PAUSE" -> {
                    binding.imagePlay.setImageResource(R.drawable.icon_play)
                }
                "IDLE" -> {
                    binding.imagePlay.setImageResource(R.drawable.icon_play)
                    LogUtil.log("AudioPlayerView idle ${it.isStopped}")
                    val current = question
                    if (current != null) {
                        // Reacts only while the player is still on this question's audio; going
                        // idle on another url leaves the saved position alone.
                        if (AppHolder.playerControl!!.currentUrl() == mediaUrl(current.audio)) {
                            if (it.isStopped) {
                                // Stopped close to the end: start over next time
                                if (binding.seekbarProgress.max - binding.seekbarProgress.progress < 1100) {
                                    // For example, max 60000 and progress 59000 differ by 1000,
                                    // which is under 1100, so the position goes back to 0; at
                                    // 58000 it is kept.
                                    question?.audioPosition = 0L
                                }
                            } else {
                                // Going idle without the stopped flag always resets the position
                                // to 0.
                                LogUtil.log("AudioPlayerView audio idle complete receive ${current.objectId}  ${AppHolder.playerControl!!.currentUrl()}")
                                question?.audioPosition = 0L
                            }
                        }
                    }
                }
                "ERROR" -> {
                    binding.imagePlay.setImageResource(R.drawable.icon_play)
                    showViewToast("播放失败")
                }
            }
        }
        binding.seekbarProgress.setOnSeekBarChangeListener(PlaybackSeekListener())
        // The repeat toggle is restored from preferences, off by default, and passed to the player
        // before any tap.
        binding.textRepeat.isSelected = binding.sp("shared_file_config_all").getBoolean("key_music_is_repeat", false)
        AppHolder.playerControl!!.setRepeatMode(200, binding.textRepeat.isSelected)
        binding.textRepeat.clickNoRepeat {
            it.isSelected = !it.isSelected
            binding.sp("shared_file_config_all").putBoolean("key_music_is_repeat", it.isSelected)
            AppHolder.playerControl!!.setRepeatMode(200, it.isSelected)
        }
        binding.textSpeedChange.clickNoRepeat {
            // This toggle only shows or hides the speed panel; it does not change the playback
            // speed.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.layoutSpeed.show()
            } else {
                binding.layoutSpeed.hide()
            }
        }
        // The speed bar starts from the saved percentage, 100 when none is saved, which is shown
        // as "100 %".
        binding.seekbarSpeed.progress = binding.sp("shared_file_config_all").getInt("key_music_speed", 100)
        binding.textSpeed.text = "${binding.seekbarSpeed.progress} %"
        binding.seekbarSpeed.setOnSeekBarChangeListener(SpeedSeekListener(binding))
    }

    /**
     * Resets the bar's max only when the total has changed. Both times are divided by 1000 before
     * formatting, a total of 0 shows --:--, and both values are copied into the bound question so
     * they survive rebinding.
     */
    fun updateProgress(total: Long, current: Long) {
        if (binding.seekbarProgress.max.toLong() != total) {
            binding.seekbarProgress.max = total.toInt()
        }
        binding.seekbarProgress.progress = current.toInt()
        binding.textProgress.text = DWordFormatter.formatTime(current / 1000)
        binding.textTime.text = if (total == 0L) "--:--" else DWordFormatter.formatTime(total / 1000)
        question?.audioDuration = total
        question?.audioPosition = current
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only CREATED here: LiveData delivers updates to an observer once its owner is STARTED,
        // and onWindowVisibilityChanged supplies that state.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        AppHolder.playerControl!!.playbackState.observe(this, playbackObserver)
        LogUtil.log("AudioPlayerView onAttachedToWindow 创建")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        LogUtil.log("AudioPlayerView onDetachedFromWindow 销毁")
        // Progress listener was registered under this class name: removing that key detaches it,
        // unless another player view has registered its own since; DESTROYED also drops the
        // LiveData observer.
        AppHolder.playerControl!!.progressListeners.remove(AudioPlayerView::class.java.name, progressListener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.VISIBLE -> {
                // START then RESUME when the window is visible, and PAUSE then STOP when it is
                // hidden, so the events keep lifecycle order.
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                LogUtil.log("AudioPlayerView onWindowVisibilityChanged 显示")
            }
            View.INVISIBLE, View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                LogUtil.log("AudioPlayerView onWindowVisibilityChanged 隐藏")
            }
        }
    }

    /**
     * Binding a question redraws the bar at once from its stored duration and position.
     */
    fun setAudioUrl(question: ExamQuestion) {
        this.question = question
        audioUrl = question.audio
        updateProgress(question.audioDuration, question.audioPosition)
    }

}
