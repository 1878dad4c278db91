// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.notification.imageloader

import android.content.Context

/** Holds the app's cover loader for the player; the stand-in shows no notification. */
class ImageLoader(val context: Context?) {
    var engine: Any? = null
}
