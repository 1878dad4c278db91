package cache

import com.zenlazo.learn.common.base.appContext
import util.CacheDirs
import java.io.File
import java.util.Locale

/** Downloaded word data, apart from the words kept in the database. */
fun wordInfoDir(): File = File(CacheDirs.getRootDir(), "word_info").apply { mkdirs() }

/** Other cached word files. */
fun wordCacheDir(): File = File(CacheDirs.getRootDir(), "word_cache").apply { mkdirs() }

/** Cached listening article data. */
fun listeningCacheDir(): File = File(CacheDirs.getRootDir(), "listening_cache").apply { mkdirs() }

/** The system cache folder (images, network responses). */
fun otherCacheDir(): File = appContext().cacheDir

/** Bytes held by the files under dir; 0 when it does not exist. */
fun dirSize(dir: File): Long = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }

/** Deletes everything under dir and keeps the folder itself. */
fun clearDir(dir: File) {
    dir.listFiles()?.forEach { it.deleteRecursively() }
}

/** The size as the cache page shows it: 0B, 512B, 12.5KB, 3.2MB, 1.1GB. */
fun Long.formatSize(): String = when {
    this < 1024 -> "${this}B"
    this < 1024 * 1024 -> String.format(Locale.US, "%.1fKB", this / 1024.0)
    this < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.1fMB", this / (1024.0 * 1024))
    else -> String.format(Locale.US, "%.1fGB", this / (1024.0 * 1024 * 1024))
}
