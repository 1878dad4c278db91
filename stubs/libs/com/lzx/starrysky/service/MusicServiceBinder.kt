// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.service

import android.content.Context
import android.os.Binder
import com.lzx.starrysky.cache.CacheProvider
import com.lzx.starrysky.playback.ExoPlayback
import com.lzx.starrysky.playback.Playback

/** Holds the player's cache settings and its playback. */
class MusicServiceBinder(val context: Context) : Binder() {
    var cacheProvider: CacheProvider? = null
    var cacheDir: String? = null
    var cacheMaxBytes: Long = 0L
    var cacheEnabled: Boolean = false

    /** Slot 0 holds the playback; bit 1 of [createdFlags] says it has been created. */
    val playbacks: Array<Playback?> = arrayOfNulls(1)
    var createdFlags: Int = 0

    /** The created playback, if any. */
    val playback: Playback?
        get() = playbacks[0]

    /** Creates the playback with the cache settings set so far; a second call keeps the first. */
    fun setup() {
        if ((createdFlags and 1) != 0) return
        playbacks[0] = ExoPlayback(context, if (cacheEnabled) cacheProvider else null, true)
        createdFlags = createdFlags or 1
    }
}
