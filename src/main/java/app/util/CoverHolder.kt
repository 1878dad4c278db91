package app.util

import android.graphics.Bitmap
import com.afollestad.materialdialogs.utils.a_2
import com.lzx.starrysky.SongInfo
import org.json.JSONException
import org.json.JSONObject
import player.SongCacheHolder
import support.SupportUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

class CoverHolder {
  @JvmField
  var primary: Any? = null

  @JvmField
  var secondary: Any? = null

  fun applyCover(bitmap: Bitmap?) {
    // Nothing is stored when secondary is null; otherwise primary must be a SongCacheHolder, or
    // the cast throws.
    val songInfo = secondary as SongInfo?
    if (songInfo != null) {
      songInfo.coverBitmap = bitmap
      val cache = (primary as SongCacheHolder).songCache
      // Any entry for the same songId is replaced by this one, now carrying the new cover.
      cache.songs.put(songInfo.songId, songInfo)
    }
  }
  companion object {
    @JvmStatic
    @Throws(JSONException::class)
    fun uploadAndCleanLogs(holder: CoverHolder) {
      synchronized(holder) {
        val dir = holder.primary as File? ?: return
        if (dir.exists() && dir.isDirectory && dir.list()!!.isNotEmpty()) {
          val list = ArrayList<String>()
          for (fileName in dir.list()!!) {
            list.add(fileName)
          }
          // Text order of yyyyMMdd.log names is oldest first, so the newest file ends up last.
          Collections.sort(list)
          // Every file before index is deleted at the end.
          var index = list.size - 1
          var last = list[index]
          // Today's log is still being written, so the newest older one is uploaded instead.
          if (last == SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time) + ".log") {
            if (list.size < 2) {
              return
            }
            last = list[index - 1]
          } else {
            // With no file for today, index moves past the end, so the uploaded newest file is
            // deleted too.
            index++
          }
          val logs = a_2.i(dir.absolutePath, last)
          val `object` = JSONObject()
          val dataObject = try {
            `object`.put("type", "id")
            `object`.put("error", logs)
            `object`.toString()
          } catch (e: Exception) {
            ""
          }
          var isLogCollectSuccess = false
          if (!SupportUtils.isBlank(dataObject)) {
            val service = a_2.c_3.service
            if (service != null) {
              val response: String? = try {
                service.logCollect(SupportUtils.encodeLogContent(dataObject))
              } catch (e: Throwable) {
                null
              }
              isLogCollectSuccess = if (!SupportUtils.isBlank(response)) {
                // A reply that isn't JSON throws JSONException out of here before anything is
                // deleted.
                JSONObject(response).get("success") as Boolean
              } else false
            }
          }
          // The uploaded log is kept when the upload failed.
          if (!isLogCollectSuccess) {
            // Example with three files, today's last: the middle one is uploaded; on success both
            // older files go, on failure only the first.
            index--
          }
          for (i in 0 until index) {
            val fileToDelete = File(dir, list[i])
            fileToDelete.delete()
          }
        }
      }
    }
  }
}
