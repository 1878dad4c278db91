/*
 * Declares whether caching is on and a song's cache location.
 */
package app.cache

import com.lzx.starrysky.SongInfo

interface CachePolicy {

    fun isCacheEnabled(): Boolean

    fun getCachePath(songInfo: SongInfo, url: String): String?

}
