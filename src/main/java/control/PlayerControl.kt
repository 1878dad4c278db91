/*
 * Drives the app's one player through AppHolder.getPlayback() and turns its callbacks into
 * PlaybackState values. onConnected must run once the playback exists, because it hands over the
 * kept speed and installs events. Without that call, no state, progress tick or queue advance
 * happens. play and playAll change the kept URL and queue. events reads the queue when a track
 * ends and the stopping flag when the player goes idle. A main-thread handler drives tick, which
 * pushes positions to every registered progress listener until playing stops.
 */
package control

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.player.service.AppHolder
import app.player.service.ProgressListener
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.lzx.starrysky.SongInfo
import interceptor.InterceptorManager

/**
 * Controls the current playback (AppHolder.getPlayback()), which exists only once the player's
 * binder is set up. Holds the progress listeners of open screens and the before-play interceptors,
 * and posts each change of the playback's state to [playbackState].
 */
class PlayerControl(val interceptorHolder: InterceptorManager) {
    /** Keyed by the owner's toString; an activity's entry is dropped when it is destroyed. */
    val progressListeners: HashMap<String, ProgressListener> = hashMapOf()

    val playbackState = MutableLiveData<PlaybackState>()

    private var speed = 1f
    private var url: String? = null
    /** Set by [stop], so the idle state that follows says it was stopped rather than ended. */
    private var stopping = false
    /** URLs that [playAll] plays after the current one, in order. */
    private val queue = ArrayDeque<String>()

    private val handler = Handler(Looper.getMainLooper())

    /** Tells every progress listener the position, twice a second while playing. */
    private val tick = object : Runnable {
        override fun run() {
            val playback = AppHolder.getPlayback() ?: return
            // Iterates over a copy, so a listener that adds or removes listeners while being told
            // does not break the loop.
            for (listener in progressListeners.values.toList()) {
                listener.onProgress(playback.currentPosition, playback.duration)
            }
            // Reposts only while playing, so the chain ends by itself after a pause, end or error,
            // and onIsPlayingChanged starts it again.
            if (playback.isPlaying()) handler.postDelayed(this, 500)
        }
    }

    private val events = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Any pending tick is dropped before one runs now, so at most one chain runs and
            // listeners get the position at the moment playing starts or stops.
            handler.removeCallbacks(tick)
            tick.run()
            if (isPlaying) {
                playbackState.value = PlaybackState("PLAYING")
            } else if (AppHolder.getPlayback()?.playbackState == Player.STATE_READY) {
                playbackState.value = PlaybackState("PAUSE")
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) {
                // The queue is copied because playAll clears it first. With [b, c] queued, b plays
                // and [c] is left, and no IDLE is posted between tracks.
                if (queue.isNotEmpty()) { playAll(queue.toList()); return }
                playbackState.value = PlaybackState("IDLE")
            } else if (state == Player.STATE_IDLE && stopping) {
                stopping = false
                playbackState.value = PlaybackState("IDLE", isStopped = true)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            playbackState.value = PlaybackState("ERROR")
        }
    }

    /** Plays [url] from its start at the speed set so far. */
    fun play(url: String) {
        this.url = url
        stopping = false
        // Clearing the queue makes a plain play call cancel a running playAll; playAll refills the
        // queue only after this call returns.
        queue.clear()
        AppHolder.getPlayback()?.play(SongInfo(songId = url, songUrl = url))
    }

    /** The URL last played, until [release]. */
    /** Plays [urls] one after another. */
    fun playAll(urls: List<String>) {
        if (urls.isEmpty()) return
        queue.clear()
        play(urls.first())
        queue.addAll(urls.drop(1))
    }

    fun currentUrl(): String? = url

    fun isPlaying(): Boolean = AppHolder.getPlayback()?.isPlaying() == true

    fun stop() {
        queue.clear()
        // Set only when the player is not idle yet. Stopping an idle player brings no idle change,
        // so a flag left on would mark a later, unrelated idle as a stop.
        stopping = AppHolder.getPlayback()?.playbackState != Player.STATE_IDLE
        AppHolder.getPlayback()?.stop()
    }

    /** Frees the player; the next [play] makes a new one. */
    fun release() {
        // The tick is cancelled so it stops reading a playback being freed; the kept speed and
        // queue stay as they are.
        handler.removeCallbacks(tick)
        url = null
        AppHolder.getPlayback()?.release()
    }

    fun seek(position: Long) {
        AppHolder.getPlayback()?.seekTo(position)
    }

    /** The speed is kept, so a playback created later gets it in onConnected. */
    fun setSpeed(speed: Float) {
        this.speed = speed
        AppHolder.getPlayback()?.setSpeed(speed)
    }

    /** Mode 200 plays the one song: again and again with [loop], else once. */
    fun setRepeatMode(mode: Int, loop: Boolean) {
        // Every other mode, and mode 200 without loop, turns repeat off.
        AppHolder.getPlayback()?.setRepeat(mode == 200 && loop)
    }

    /** [key] names the owner; a second listener under the same key replaces the first. */
    fun addProgressListener(listener: ProgressListener, key: String) {
        progressListeners[key] = listener
    }

    /** Called once the binder is set up: its playback takes the speed set so far and reports here. */
    fun onConnected() {
        AppHolder.getPlayback()?.let {
            it.setSpeed(speed)
            // The assignment replaces any listener the playback had, so only this control hears
            // its events.
            it.listener = events
        }
    }
}
