/*
 * Downloads an image over HTTP in a background task and caches it, with a copy scaled to fit
 * 128×128, in a byte-sized LRU cache keyed by URL. The full image then goes to a cover callback on
 * the main thread. The download decodes one stream twice: first only the bounds, to pick a sample
 * size, then the pixels. An IOException or a failed decode leaves no cache entry and makes no
 * callback.
 */
package app.image

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import androidx.collection.LruCache
import app.util.CoverHolder
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ArtImageLoader {

    class BitmapLruCache(maxSize: Int) : LruCache<String, Array<Bitmap>>(maxSize) {
        override fun sizeOf(key: String, value: Array<Bitmap>): Int {
            // Entries are weighed in bytes as the sum of the full and scaled bitmaps, matching the
            // byte-based max size set in init.
            return value[0].byteCount + value[1].byteCount
        }
    }

    @SuppressLint("StaticFieldLeak")
    class BitmapLoadTask(
        val artUrl: String,
        val callback: CoverHolder?,
        val mCache: BitmapLruCache,
    ) : AsyncTask<Void, Void, Array<Bitmap>?>() {

        companion object {
            @JvmStatic
            @Throws(IOException::class)
            fun downloadBitmap(url: String): Bitmap? {
                val artUrl = URL(url)
                var inputStream: BufferedInputStream? = null
                try {
                    val httpConnection = artUrl.openConnection() as HttpURLConnection
                    inputStream = BufferedInputStream(httpConnection.inputStream)
                    // The mark lets reset rewind for the second decode, as long as the bounds pass
                    // reads no more than 1 MiB.
                    inputStream.mark(1 shl 20)
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeStream(inputStream, null, options)
                    val width = options.outWidth
                    val height = options.outHeight
                    // Integer division per axis, and the smaller result wins: 3200×1920 gives
                    // min(4, 4) = 4, while 600×400 gives 0, which BitmapFactory treats as 1.
                    var scaleFactor = (width / 800).coerceAtMost(height / 480)
                    inputStream.reset()
                    options.inJustDecodeBounds = false
                    options.inSampleSize = scaleFactor
                    return BitmapFactory.decodeStream(inputStream, null, options)
                } finally {
                    inputStream?.close()
                }
            }
        }

        override fun doInBackground(vararg voids: Void?): Array<Bitmap>? {
            return try {
                val bitmap = downloadBitmap(artUrl)
                val scaledBitmap = if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                    // Fits the image inside 128×128: 1600×960 gives min(0.08, 0.133) = 0.08, so
                    // 128×76.
                    val scaleFactor = Math.min(128.0 / bitmap.width, 128.0 / bitmap.height)
                    Bitmap.createScaledBitmap(bitmap, (scaleFactor * bitmap.width).toInt(), (scaleFactor * bitmap.height).toInt(), false)
                } else null

                if (scaledBitmap != null && bitmap != null) {
                    arrayOf(bitmap, scaledBitmap).also { array ->
                        mCache.put(artUrl, array)
                    }
                } else null
            } catch (e: IOException) {
                null
            }
        }

        override fun onPostExecute(bitmaps: Array<Bitmap>?) {
            // Only the full-size bitmap reaches the callback; a null result returns before the
            // call.
            callback?.applyCover(bitmaps?.getOrNull(0) ?: return)
        }
    }

    val memoryCache: BitmapLruCache

    init {
        // A quarter of the max heap, but at most 12 MB, for this memory cache.
        val cacheSize = Math.min(1024 * 1024 * 12, Math.min(Int.MAX_VALUE.toLong(), Runtime.getRuntime().maxMemory() / 4).toInt())
        memoryCache = BitmapLruCache(cacheSize)
    }
}
