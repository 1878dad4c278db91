// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.cache

import com.lzx.starrysky.SongInfo

/** Maps a song's URL to the URL the player should open (for example a cached local copy). */
interface CacheProvider {
    fun isEnabled(): Boolean

    fun getPlayableUrl(info: SongInfo, url: String): String
}
