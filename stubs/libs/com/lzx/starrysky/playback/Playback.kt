// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.playback

import com.google.android.exoplayer2.Player
import com.lzx.starrysky.SongInfo

/** Plays one song at a time. */
interface Playback {
    fun play(songInfo: SongInfo)

    fun pause()

    /** Plays on from where it was paused, stopped or ended. */
    fun resume()

    fun stop()

    /** Frees the player; the next call makes a new one. */
    fun release()

    fun seekTo(position: Long)

    /** 1f is normal speed; kept for songs played later. */
    fun setSpeed(speed: Float)

    /** With [repeat], the song starts over at its end instead of ending. */
    fun setRepeat(repeat: Boolean)

    fun isPlaying(): Boolean

    /** Position and length of the song in milliseconds; 0 while unknown. */
    val currentPosition: Long
    val duration: Long

    /** Told each change of state, play/pause and each error, on the main thread. */
    var listener: Player.Listener?

    /** One of the ExoPlayer `Player.STATE_*` values. */
    val playbackState: Int
}
