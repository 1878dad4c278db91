/*
 * Trims a folder after one of its files is used. TouchTask stamps the file as just used, sums the
 * folder's files and deletes them oldest first until the subclass's accept approves the rest. The
 * single-thread executor runs such tasks one at a time, in order.
 */
package diskusage

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Keeps a cache folder within a limit: touching a file marks it recently used, then the folder's
 * least recently used files are removed until the rest fits.
 */
abstract class DiskUsage {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Whether the folder may keep files of this total size. */
    protected abstract fun accept(totalSize: Long): Boolean

    inner class TouchTask(private val file: File) : Runnable {
        override fun run() {
            file.setLastModified(System.currentTimeMillis())
            val files = file.parentFile?.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
            var totalSize = files.sumOf { it.length() }
            for (oldest in files) {
                // For example, with a 100-byte limit and files of 40, 50 and 30 bytes, oldest
                // first: 120 fails, the 40-byte file goes, and 80 passes. A failed delete leaves
                // the total as it was.
                if (accept(totalSize)) return
                val size = oldest.length()
                if (oldest.delete()) totalSize -= size
            }
        }
    }
}
