/*
 * Supplies an ExoPlayer disk cache for playback: getCache lazily builds one SimpleCache under a
 * directory chosen by getCacheDir, with least-recently-used eviction capped at maxCacheSize bytes.
 * Whether caching applies comes from the global PlayerSettings flag, and no per-song path is
 * given.
 */
package app.cache

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.utils.PlayerSettings
import java.io.File

class CacheProvider(private val context: Context, private val cacheDirPath: String?, private val maxCacheSize: Long) : CachePolicy {

    private var cacheDir: File? = null
    private var cache: SimpleCache? = null

    override fun isCacheEnabled(): Boolean = PlayerSettings.openCache

    override fun getCachePath(songInfo: SongInfo, url: String): String? = null

    /**
     * Resolves the directory once and keeps it, so later calls return the stored directory
     * whatever arguments are passed. The order of choice is the given path, then the external
     * files dir, then the internal files dir.
     */
    fun getCacheDir(context: Context, cacheDirPath: String?): File? {
        // 缓存目录为空 & 不为 null & 长度不为 0
        if (cacheDir == null && !cacheDirPath.isNullOrEmpty()) {
            // 创建新的缓存目录
            val newCacheDir = File(cacheDirPath)
            // 目录不存在时先创建
            if (!newCacheDir.exists()) {
                newCacheDir.mkdirs()
            }
            cacheDir = newCacheDir
        }
        // 如果缓存目录为空，则从应用上下文中的指定路径获取文件
        if (cacheDir == null) {
            // 使用上下文获取外部文件目录
            val path = context.getExternalFilesDir(null)
            // 如果路径为空，则使用内部文件目录
            if (path != null) {
                cacheDir = path
            } else {
                cacheDir = context.filesDir
            }
        }
        return cacheDir
    }

    @Synchronized
    fun getCache(): Cache? {
        // Built once and reused, since ExoPlayer allows only one SimpleCache per directory at a
        // time.
        if (cache == null) {
            val cacheDir = getCacheDir(context, cacheDirPath)
            if (cacheDir == null) {
                return null
            }
            val sizeEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
            cache = SimpleCache(cacheDir, sizeEvictor, ExoDatabaseProvider(context))
        }
        return cache
    }
}
