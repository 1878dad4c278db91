// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.playback

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.cache.CacheProvider

/**
 * A [Playback] on an ExoPlayer, created on first use. With a [cache] that is enabled, each URL is
 * first mapped through it. With [handleAudioFocus], the player takes and gives up audio focus.
 */
class ExoPlayback(
    private val context: Context,
    private val cache: CacheProvider?,
    private val handleAudioFocus: Boolean,
) : Playback {
    private var player: ExoPlayer? = null
    private var speed = 1f
    private var repeat = false

    override var listener: Player.Listener? = null
        set(value) {
            field?.let { player?.removeListener(it) }
            value?.let { player?.addListener(it) }
            field = value
        }

    private fun player(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also {
        val attributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build()
        it.setAudioAttributes(attributes, handleAudioFocus)
        it.setPlaybackSpeed(speed)
        it.repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        listener?.let { l -> it.addListener(l) }
        player = it
    }

    override fun play(songInfo: SongInfo) {
        val url = if (cache != null && cache.isEnabled()) {
            cache.getPlayableUrl(songInfo, songInfo.songUrl)
        } else {
            songInfo.songUrl
        }
        val exo = player()
        exo.setMediaItem(MediaItem.Builder().setMediaId(songInfo.songId).setUri(url).build())
        exo.prepare()
        exo.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun resume() {
        val exo = player ?: return
        if (exo.playbackState == Player.STATE_IDLE) exo.prepare()
        exo.play()
    }

    override fun stop() {
        player?.stop()
    }

    override fun release() {
        player?.release()
        player = null
    }

    override fun seekTo(position: Long) {
        player().seekTo(position)
    }

    override fun setSpeed(speed: Float) {
        this.speed = speed
        player?.setPlaybackSpeed(speed)
    }

    override fun setRepeat(repeat: Boolean) {
        this.repeat = repeat
        player?.repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    override val duration: Long
        get() = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    override val playbackState: Int
        get() = player?.playbackState ?: Player.STATE_IDLE
}
