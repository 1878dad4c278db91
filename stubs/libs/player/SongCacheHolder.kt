// Stand-in for the StarrySky player's song cache, which the registry does not serve: only the
// members the app calls.
package player

import com.lzx.starrysky.SongInfo

/** Holds the player's cached songs by song id. */
class SongCacheHolder {
    val songCache = SongCache()

    class SongCache {
        val songs = LinkedHashMap<String, SongInfo>()
    }
}
