// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.playback

import com.lzx.starrysky.SongInfo

/** Plays one song at a time. */
interface Playback {
    fun play(songInfo: SongInfo)

    fun pause()

    fun stop()

    fun seekTo(position: Long)

    /** 1f is normal speed; kept for songs played later. */
    fun setSpeed(speed: Float)

    fun isPlaying(): Boolean

    /** One of the ExoPlayer `Player.STATE_*` values. */
    val playbackState: Int
}
