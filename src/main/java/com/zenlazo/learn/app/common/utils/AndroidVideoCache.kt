package com.zenlazo.learn.app.common.utils

import android.content.Context
import android.net.Uri
import com.lzx.starrysky.cache.CacheProvider
import com.danikula.videocache.HttpProxyCacheServer
import com.lzx.starrysky.SongInfo
import diskusage.DiskSizeLimit
import diskusage.DiskUsage
import util.CacheDirs
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class AndroidVideoCache(private val context: Context) : CacheProvider {
    /**
     * Chosen once: the CacheDirs root when that path is non-empty, otherwise the app's external
     * files dir, otherwise its internal files dir.
     */
    private var cacheDir: File? = null
    private var proxyServer: HttpProxyCacheServer? = null

    override fun isEnabled(): Boolean {
        return com.lzx.starrysky.utils.PlayerSettings.openCache
    }

    /**
     * A disabled cache or a non-HTTP url returns the input unchanged, so local paths never go
     * through the proxy.
     */
    override fun getPlayableUrl(info: SongInfo, url: String): String {
        if (!com.lzx.starrysky.utils.PlayerSettings.openCache || !url.startsWith("http")) return url
        var server = proxyServer
        if (server == null) {
            val builder = HttpProxyCacheServer.Builder(context)
            // 1 GB cache size limit
            builder.diskUsage = DiskSizeLimit(1073741824L)
            val rootPath = CacheDirs.getRootDir().absolutePath
            if (cacheDir == null && !rootPath.isNullOrEmpty()) {
                val dir = File(rootPath)
                cacheDir = dir
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }
            if (cacheDir == null) {
                cacheDir = context.getExternalFilesDir(null) ?: context.filesDir
            }
            val root = cacheDir!!
            builder.cacheRoot = root
            val nameGenerator = CacheDirs()
            builder.fileNameGenerator = nameGenerator
            // The config reuses the builder's 1 GB limit, source info storage and header injector,
            // with CacheDirs as the name generator. The cache lookup below relies on that same
            // generator to find the same file name.
            server = HttpProxyCacheServer(
                HttpProxyCacheServer.Config(root, nameGenerator, builder.diskUsage, builder.sourceInfoStorage, builder.headerInjector)
            )
            proxyServer = server
        }
        val config = server.config
        // Already cached: refresh the file's place in the disk cache and play it locally
        if (File(config.cacheRoot as File, (config.fileNameGenerator as CacheDirs).generate(url)).exists()) {
            val file = File(config.cacheRoot as File, (config.fileNameGenerator as CacheDirs).generate(url))
            try {
                val diskUsage: DiskUsage = config.diskUsage as DiskSizeLimit
                diskUsage.executor.submit(diskUsage.TouchTask(file))
            } catch (e: IOException) {
                HttpProxyCacheServer.LOG.error("Error touching file $file", e)
            }
            return Uri.fromFile(file).toString()
        } else if (server.isAlive()) {
            val encodedUrl = try {
                URLEncoder.encode(url, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Error encoding url", e)
            }
            return "http://127.0.0.1:${server.port}/$encodedUrl"
        }
        // Falls back to the remote url when the proxy server is not running.
        return url
    }

}
