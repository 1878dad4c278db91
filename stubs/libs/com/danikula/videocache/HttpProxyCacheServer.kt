// Stand-in for AndroidVideoCache, which the Maven registry does not serve: only the members the
// app calls. No local proxy server runs here, so callers fall back to cached files or the
// original URL.
package com.danikula.videocache

import android.content.Context
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

/**
 * The real library's constructor starts a proxy on a local socket, and its isAlive asks that
 * proxy; this stub starts nothing, so every caller takes its fallback path.
 */
class HttpProxyCacheServer(val config: Config) {
    /** The local proxy's port; 0, as no proxy is started. */
    val port: Int = 0

    /** Whether the local proxy answers; it never runs here. */
    fun isAlive(): Boolean = false

    /** The cache's settings; the name generator and disk usage are the app's own objects. */
    class Config(
        val cacheRoot: File,
        val fileNameGenerator: Any?,
        val diskUsage: Any?,
        val sourceInfoStorage: Any?,
        val headerInjector: Any?,
    )

    class Builder(context: Context) {
        var cacheRoot: File = File(context.cacheDir, "video-cache")
        var fileNameGenerator: Any? = null
        var diskUsage: Any? = null
        var sourceInfoStorage: Any? = null
        var headerInjector: Any? = null
    }

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger("HttpProxyCacheServer")
    }
}
