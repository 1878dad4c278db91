// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky

import android.graphics.Bitmap

/** One playable item: an id, the URL or path to play and an optional cover. */
data class SongInfo(
    var songId: String = "",
    var songUrl: String = "",
    var coverBitmap: Bitmap? = null,
)
