/*
 * Routes a song load request to the first registered source and picks the main thread or a
 * background pool by that source's tag. The untyped source is cast differently for each use: an
 * EventListener for OkHttp, a list for getItems, and a list of source-tag pairs for routing. The
 * AdList methods return fixed values.
 */
package app.task2

import android.os.AsyncTask
import chain.PlaybackCallback
import app.listener.AdList
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.utils.MainThread
import intercept.BackgroundLoadTask
import intercept.DefaultLoadTask
import intercept.SongSource
import intercept.UiLoadTask
import okhttp3.Call
import okhttp3.EventListener

class SongRequestRouter(val source: Any): EventListener.Factory,
    AdList {
    constructor():this(mutableListOf<Any>())

    override fun getNextIndex(timeUs: Long): Int {
        return -1
    }

    override fun getTime(index: Int): Long {
        return 0
    }

    override fun create(call: Call): EventListener {
        return source as EventListener
    }

    override fun getItems(timeUs: Long): MutableList<Any> {
        return source as MutableList<Any>
    }

    override fun getCount(): Int {
        return 1
    }
    fun routeRequest(songInfo: SongInfo, callback: PlaybackCallback) {
        // Only the first pair is used: tag "UI" runs on the main thread, any other tag runs on
        // AsyncTask's shared pool, and an empty list falls back to the default load task.
        val list = source as ArrayList<Pair<SongSource, String>>
        if (list.size > 0) {
            val onComplete = list[0].first
            val sourceType = list[0].second
            if (sourceType == "UI") {
                MainThread.run(UiLoadTask(this@SongRequestRouter, onComplete, songInfo, callback))
            } else {
                val backgroundTask = BackgroundLoadTask(this, onComplete, songInfo, callback)
                AsyncTask.THREAD_POOL_EXECUTOR.execute(backgroundTask)
            }
        } else {
            MainThread.run(DefaultLoadTask(0, callback, songInfo))
        }
    }
}
