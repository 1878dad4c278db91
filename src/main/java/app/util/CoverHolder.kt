/*
 * Sets a bitmap as the cover of the song in secondary, then stores that song in primary's cache by
 * id; a null secondary does nothing.
 */
package app.util

import android.graphics.Bitmap
import com.lzx.starrysky.SongInfo
import player.SongCacheHolder

class CoverHolder {
  @JvmField
  var primary: Any? = null

  @JvmField
  var secondary: Any? = null

  fun applyCover(bitmap: Bitmap?) {
    val songInfo = secondary as SongInfo?
    if (songInfo != null) {
      songInfo.coverBitmap = bitmap
      val cache = (primary as SongCacheHolder).songCache
      cache.songs.put(songInfo.songId, songInfo)
    }
  }
}
