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

    private fun player(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also {
        val attributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build()
        it.setAudioAttributes(attributes, handleAudioFocus)
        it.setPlaybackSpeed(speed)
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

    override fun stop() {
        player?.stop()
    }

    override fun seekTo(position: Long) {
        player().seekTo(position)
    }

    override fun setSpeed(speed: Float) {
        this.speed = speed
        player?.setPlaybackSpeed(speed)
    }

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override val playbackState: Int
        get() = player?.playbackState ?: Player.STATE_IDLE
}
