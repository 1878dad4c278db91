// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The bound service that hands out the player's [MusicServiceBinder]. */
class MusicService : Service() {
    var binder: MusicServiceBinder? = null

    override fun onBind(intent: Intent?): IBinder =
        binder ?: MusicServiceBinder(this).also { binder = it }

    override fun onDestroy() {
        binder?.playback?.stop()
        super.onDestroy()
    }
}
