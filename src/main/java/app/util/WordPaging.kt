/*
 * Gathers unrelated helpers in one companion object, plus two instance methods for the implemented
 * interfaces. getOpenId queries a content provider through OpenIdClient and reuses a cached id
 * until it expires. The logging methods share the companion's lock and all end in writeLog, which
 * writes nothing until setLogConfig has set a file name and prefix. The other helpers keep no
 * state: word-list paging, coroutine start and resume wrappers, conversion of com.google.gson
 * values into maps, lists and numbers, and host canonicalization built on decodeIpv6.
 */
package app.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import callbacks.Callback1
import callbacks.Callback2
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.g
import com.google.gson.internal.LazilyParsedNumber
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.d_2
import com.google.gson.k_2
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.WordPageResult
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.util.LogUtil
import com.tencent.cos.COSClient
import com.tencent.cos.COSConfig
import com.tencent.cos.common.COSEndPoint
import com.tencent.cos.model.PutObjectRequest
import com.tencent.cos.model.PutObjectResult
import hostparsing.HexUtil
import idprovider.OpenIdHelperInterface
import java.io.File
import java.io.StringWriter
import java.math.BigDecimal
import java.math.BigInteger
import java.net.IDN
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.collections.x_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.j_2
import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.coroutines.internal.h_2
import kotlinx.coroutines.internal.i_2
import openid.OpenIdClient
import reflection.ActivityThreadHolder
import support.SupportUtils

class WordPaging : d_2<Any>, OpenIdHelperInterface {
  /**
   * Returns null for a null context, when reflection can't get the application, or when
   * OpenIdClient reports no support without forcing; otherwise returns the cached or freshly
   * queried id, which can still be null.
   */
  override fun getOpenId(context: Context?): String? {
    var openId: String? = null
    if (context != null) {
      val currentApplication: Context? = try {
        // The reflected method is looked up once and kept in ActivityThreadHolder, so later calls
        // only invoke it; any failure is logged and treated as no application.
        if (ActivityThreadHolder.currentApplication == null) {
          val activityThread = Class.forName("android.app.ActivityThread")
          ActivityThreadHolder.currentApplication = activityThread.getMethod("currentApplication")
          ActivityThreadHolder.currentApplication.isAccessible = true
        }
        ActivityThreadHolder.currentApplication.invoke(null) as Context?
      } catch (e: Exception) {
        Log.e("OpenIdHelper", "ActivityThread:currentApplication --> $e")
        null
      }
      if (currentApplication != null && OpenIdClient.getInstance().isSupported(currentApplication, false)) {
        val client = OpenIdClient.getInstance()
        val applicationContext = context.applicationContext
        val cache = client.cache
        // A cached id is used until it expires.
        if (cache.expireTime > System.currentTimeMillis()) {
          openId = cache.value
        } else if (client.isSupported(applicationContext, true)) {
          val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
          var cursor: Cursor? = null
          try {
            cursor = applicationContext.contentResolver.query(uri, null, null, arrayOf(cache.key), null)
            if (cursor != null) {
              // Whatever the reply, its value and expiry replace the cache; a code other than 1000
              // also resets the client's support state.
              val data = OpenIdClient.parseCursor(cursor)
              openId = data.value
              cache.value = openId
              cache.expireTime = data.expireTime
              if (data.code != 1000) {
                client.resetSupport(applicationContext)
                if (!client.isSupported(applicationContext, false)) {
                  val forceSupported = client.isSupported(applicationContext, true)
                  "not support, forceQuery isSupported: $forceSupported"
                }
              }
            } else if (client.isSupported(applicationContext, false)) {
              val forceSupported = client.isSupported(applicationContext, true)
              "forceQuery isSupported : $forceSupported"
            }
          } catch (e: Exception) {
            // Query errors are swallowed, leaving openId as set before the failure, and the cursor
            // is closed either way.
            e.message
          } finally {
            cursor?.close()
          }
        }
        return openId
      }
    }
    return null
  }

  override fun f(): Any {
    return LinkedTreeMap<Any, Any>()
  }
  companion object {
    /**
     * These stay empty until setLogConfig runs, and writeLog skips writing while the name or
     * prefix is blank.
     */
    @JvmField
    var logDir = ""

    @JvmField
    var logFileName = ""

    @JvmField
    var logPrefix = ""

    /**
     * An empty default is passed, so an unset key and any reflection failure both give an empty
     * string.
     */
    @JvmStatic
    fun getSystemProperty(key: String): String {
      val def = ""
      return try {
        val spClz = Class.forName("android.os.SystemProperties")
        val method = spClz.getMethod("get", String::class.java, String::class.java)
        method.invoke(spClz, key, def) as String
      } catch (e: Exception) {
        ""
      }
    }

    @JvmStatic
    @Synchronized
    fun logMessage(message: String) {
      val logBuffer = ArrayList<String>()
      logBuffer.add(message)
      writeLog(logBuffer)
    }

    /**
     * The whole stack trace becomes one entry, and a null throwable gives an empty entry, so the
     * line still carries the prefix.
     */
    @JvmStatic
    @Synchronized
    fun logThrowable(e: Throwable?) {
      val logBuffer = ArrayList<String>()
      logBuffer.add(e?.let {
        val sw = StringWriter()
        val pw = java.io.PrintWriter(sw)
        it.printStackTrace(pw)
        sw.toString()
      } ?: "")
      writeLog(logBuffer)
    }

    @JvmStatic
    @Synchronized
    fun setLogConfig(logDir: String, fileName: String, prefix: String) {
      Companion.logDir = logDir
      logFileName = fileName
      logPrefix = prefix
    }

    @JvmStatic
    @Synchronized
    fun writeLog(logBuffer: ArrayList<String>) {
      if (SupportUtils.isBlank(logFileName) || SupportUtils.isBlank(logPrefix)) {
        return
      }
      val bufferStr = StringBuffer()
      bufferStr.append(logPrefix)
      for (log in logBuffer) {
        bufferStr.append(", $log")
      }
      bufferStr.append("\n")
      // A missing directory and file are created first; any exception while writing is dropped.
      try {
        var dir = File(logDir)
        if (!dir.exists()) {
          dir.mkdirs()
        }
        dir = File(logDir, logFileName)
        if (!dir.exists()) {
          dir.createNewFile()
        }
        // The file is started over once it would grow past 50 KB.
        val writer = if (dir.length() + bufferStr.length <= 50 * 1024) {
          java.io.FileWriter(dir, true)
        } else {
          // Opening without append truncates: a 51,000-byte file plus a 300-char line gives 51,300
          // > 51,200, so the file then holds only this line; the length counts chars, not encoded
          // bytes.
          java.io.FileWriter(dir)
        }
        writer.write(bufferStr.toString())
        writer.flush()
        writer.close()
      } catch (ignored: Exception) {
      }
    }

    /**
     * For 3 and 3 this gives "Random range is empty: [3, 3)."
     */
    @JvmStatic
    fun emptyRangeMessage(from: Number, until: Number) =
    "Random range is empty: [$from, $until)."

    /**
     * Returns the input array itself, then the duration and a fixed long, each as 8 bytes in
     * native byte order; fewer than 12 input bytes makes the indexing throw.
     */
    @JvmStatic
    fun buildAudioChunks(audioData: ByteArray): ArrayList<ByteArray> {
      val sampleRate = 48000L
      // Bytes 10 and 11 hold a little-endian sample count, turned into nanoseconds here.
      val frameCount =
      (audioData[11].toInt() and 0xff shl 8) or (audioData[10].toInt() and 0xff)
      // Byte 10 = 0x38 and byte 11 = 0x01 give 312, so time = 312 × 1,000,000,000 / 48,000 =
      // 6,500,000; the Long factor keeps the product from overflowing Int.
      val time = frameCount * 1000000000L / sampleRate
      val audioChunks = ArrayList<ByteArray>(3)
      audioChunks.add(audioData)
      audioChunks.add(
        ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(time).array()
      )
      audioChunks.add(
        ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array()
      )
      return audioChunks
    }

    /**
     * Accepts 1 and above; zero or a negative level throws with the value in the message.
     */
    @JvmStatic
    fun checkParallelism(parallelism: Int) {
      if (parallelism >= 1) return
      throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
    }

    /**
     * pageSize is used as a page number with 20 words per page: for 2 and 45 words, fromIndex is
     * 40 and the end is min(60, 45) = 45, so words 40 to 44 reach the view model tagged with
     * position. A page past the end only logs.
     */
    @JvmStatic
    fun loadWordPage(
      viewModel: WordViewModel,
      position: Int,
      dataWordList: ArrayList<*>,
      pageSize: Int
    ) {
      LogUtil.log("word list current page = $pageSize")
      val fromIndex = pageSize * 20
      if (fromIndex < dataWordList.size) {
        val wordList = dataWordList.slice(
          fromIndex until (if (dataWordList.size > (pageSize + 1) * 20) (pageSize + 1) * 20 else dataWordList.size)
        )
        viewModel.wordPageResult = WordPageResult(position, wordList, false)
        viewModel.refreshWordList(false)
      } else {
        LogUtil.log("没有更多确加载")
      }
    }

    @JvmStatic
    fun printSlf4jMessage(message: String) {
      System.err.println("SLF4J: $message")
    }

    /**
     * The message, a fixed header and the stack trace all go to standard error.
     */
    @JvmStatic
    fun printReportedException(message: String, throwable: Throwable) {
      System.err.println(message)
      System.err.println("Reported exception:")
      throwable.printStackTrace()
    }

    /**
     * Builds a Result from result's state: a failure when c finds an exception, otherwise a
     * success holding what e returns. With direct false, completion is resumed as given; with
     * direct true, completion must be an h_2 and its continuation e is resumed instead.
     */
    @JvmStatic
    fun resumeCoroutine(result: j_2<*>, completion: Continuation<Any?>, direct: Boolean) {
      val state = result.h()
      val exception = result.c(state)
      val res: Result<Any?> = if (exception != null) {
        Result.failure(exception)
      } else {
        val value: Any? = result.e(state)
        Result.success(value)
      }
      if (direct) {
        @Suppress("UNCHECKED_CAST")
        val dispatched = completion as h_2<Any?>
        val continuation = dispatched.e
        val context = continuation.context
        // Thread context is swapped while resuming in place and restored afterwards.
        val oldValue = ThreadContextKt.c(context, dispatched.g)
        val undispatchedCompletion = if (oldValue !== ThreadContextKt.a) {
          CoroutineContextKt.c(continuation, context, oldValue)
        } else {
          null
        }
        try {
          dispatched.e.resumeWith(res)
        } finally {
          // Sitting in finally, this restores the old thread context even when resumeWith throws,
          // unless an undispatched completion exists and its d0 returns false.
          if (undispatchedCompletion == null || undispatchedCompletion.d0()) {
            ThreadContextKt.a(context, oldValue)
          }
        }
      } else {
        completion.resumeWith(res)
      }
    }

    /**
     * Keeps the first occurrence of each element in argument order, so (b, a, b) gives [b, a];
     * zero or one element give immutable sets.
     */
    @JvmStatic
    fun toLinkedSet(vararg elements: Any?): Set<Any?> {
      return when (elements.size) {
        0 -> emptySet()
        1 -> Collections.singleton(elements[0])
        else -> elements.toCollection(LinkedHashSet<Any?>(x_2.Q(elements.size)))
      }
    }

    /**
     * Creates the coroutine, intercepts it and starts it by handing a Unit success to i_2.b. If
     * any step throws, completion is resumed with that failure and the same throwable is rethrown,
     * so the caller gets it too.
     */
    @JvmStatic
    fun runCoroutine(function: Callback1, completion: Continuation<Any?>) {
      try {
        val cont = SupportUtils.intercepted(SupportUtils.createUnintercepted(function, completion))
        val res = Result.success(Unit)
        i_2.b(res, cont)
      } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
      }
    }

    /**
     * Like runCoroutine, but the coroutine is created with receiver and function2 is passed to
     * i_2.a at start.
     */
    @JvmStatic
    fun runCoroutineWithReceiver(function: Callback2, receiver: Any?, completion: Continuation<Any?>, function2: Callback1) {
      try {
        val cont = SupportUtils.intercepted(
          SupportUtils.createUninterceptedWithReceiver(function, receiver, completion)
        )
        val res = Result.success(Unit)
        i_2.a(function2, res, cont)
      } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
      }
    }

    /**
     * Converts recursively: i_2 becomes a LinkedHashMap, e an ArrayList of converted items, k_2 a
     * number, the e() Boolean or the d() value, and any other g null.
     */
    @JvmStatic
    fun g.toJavaValue(): Any? {
      return when (this) {
        is com.google.gson.i_2 -> this.jsonObjectToMap()
        is com.google.gson.e -> {
          val result = ArrayList<Any?>()
          for (item in a) {
            result.add(item.toJavaValue())
          }
          result
        }
        is k_2 -> {
          when {
            a is Number -> {
              val numberValue = f()
              // The kept text selects the type: "0.5" stays a Double since it prints back the
              // same, "1.10" prints back as "1.1" and becomes BigDecimal("1.10"), and "12" becomes
              // a Long; integer text that doesn't print back the same becomes a BigInteger.
              if (numberValue is LazilyParsedNumber) {
                val value = numberValue.toString()
                if (value.contains(".")) {
                  val doubleValue = numberValue.toDouble()
                  if (doubleValue.toString() == value) doubleValue else BigDecimal(
                    value
                  )
                } else {
                  val longValue = numberValue.toLong()
                  if (longValue.toString() == value) longValue else BigInteger(
                    value
                  )
                }
              } else {
                numberValue
              }
            }
            a is Boolean -> e()
            else -> d()
          }
        }
        else -> null
      }
    }

    /**
     * Keeps the order of a's entries, and nested values can call back here through toJavaValue.
     */
    @JvmStatic
    fun com.google.gson.i_2.jsonObjectToMap(): LinkedHashMap<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      for ((k, elem) in a.entries) {
        map[k] = elem.toJavaValue()
      }
      return map
    }

    /**
     * Returns a lower-case ASCII host or a canonical IP literal, or null when parsing fails or a
     * disallowed character appears.
     */
    @JvmStatic
    fun String.toCanonicalHost(): String? {
      // If the input contains a :, it's an IPv6 address.
      if (contains(":")) {
        // Assume the IPv6 address is surrounded by an optional pair of square brackets [...].
        val inetAddress = when {
          startsWith("[") && endsWith("]") -> decodeIpv6(1, length - 1, this)
          else -> decodeIpv6(0, length, this)
        }

        if (inetAddress != null) {
          val address = inetAddress.address

          if (address.size == 16) {
            // Find the longest run of at least two zero groups; it is written as "::".
            var compressionStart = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
              var runEnd = i
              while (runEnd < 16 && address[runEnd] == 0.toByte() && address[runEnd + 1] == 0.toByte()) {
                runEnd += 2
              }
              val runLength = runEnd - i
              if (runLength > longestRunLength && runLength >= 4) {
                compressionStart = i
                longestRunLength = runLength
              }
              // Jumping past runEnd skips the nonzero group that ended the run; a lone zero group
              // has runLength 2 and is never compressed, and the strict test keeps the earlier of
              // two equal runs.
              i = runEnd + 2
            }

            // Return the IPv6 address' canonical hex representation
            val buffer = okio.e()
            i = 0
            while (i < address.size) {
              // For 2001:db8:0:0:0:0:0:1 the run starts at byte 4 with length 10: "2001", ":db8",
              // then ":" and a jump to byte 14 whose group adds ":1", giving "2001:db8::1"; a run
              // reaching byte 16 gets its second colon below.
              if (i == compressionStart) {
                buffer.b0(':'.code)
                i += longestRunLength
                if (i == 16) {
                  buffer.b0(':'.code)
                }
              } else {
                if (i > 0) buffer.b0(':'.code)
                val group = (address[i].toInt() and 0xff shl 8) or (address[i + 1].toInt() and 0xff)
                buffer.d0(group.toLong())
                i += 2
              }
            }
            return buffer.Q()
          }
          if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$this'")
          }
          return inetAddress.hostAddress
        }
      } else {
        try {
          // Lower-casing in Locale.US keeps the result independent of the device locale, so
          // "Example.COM" becomes "example.com"; an empty result or an IllegalArgumentException
          // gives null.
          val decodedIdn = IDN.toASCII(this).lowercase(Locale.US)
          if (decodedIdn.isNotEmpty()) {
            // Reject control characters, non-ASCII characters and URL delimiters.
            for (c in decodedIdn) {
              if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
              }
            }
            return decodedIdn
          }
        } catch (e: IllegalArgumentException) {
        }
      }
      return null
    }

    /**
     * Parses input from pos up to limit into 16 bytes: b is the next byte to write, compress the
     * offset just after "::", and i the start of the last hex group, where the IPv4 branch
     * restarts. Any syntax error returns null.
     */
    @JvmStatic
    fun decodeIpv6(
      pos: Int,
      limit: Int,
      input: String
    ): InetAddress? {
      val address = ByteArray(16)
      var b = 0
      var compress = -1
      var i = -1
      var p = pos
      while (p < limit) {
        if (b == address.size) return null // Too many groups.

        // Read a delimiter.
        if (p + 2 <= limit && input.startsWith("::", p)) {
          // Compression "::" delimiter, which is anywhere in the input, including its prefix.
          if (compress != -1) return null // Multiple "::" delimiters.
          // The "::" reserves one zero group before compress is set, so "::1" gives compress 2 and
          // the later shift moves its group to bytes 14 and 15.
          p += 2
          b += 2
          compress = b
          if (p == limit) break
        } else if (b != 0) {
          // Group separator ":" delimiter.
          if (input.startsWith(":", p)) {
            p++
          } else if (input.startsWith(".", p)) {
            // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
            val addressOffset = b - 2
            var ipv4Offset = addressOffset
            var q = i
            while (q < limit) {
              if (ipv4Offset == address.size) return null // Too many groups.

              // Read a '.' separator, except before the first group.
              if (ipv4Offset != addressOffset) {
                if (input[q] != '.') return null // Wrong delimiter.
                q++
              }

              // Read a group of decimal digits.
              var value = 0
              val groupStart = q
              while (q < limit) {
                val c = input[q]
                if (c < '0' || c > '9') break
                // A zero followed by more digits fails, so "01" is rejected while a lone "0"
                // passes.
                if (value == 0 && groupStart != q) return null // Leading '0' in a group.
                value = value * 10 + c.code - '0'.code
                if (value > 255) return null // Value out of range.
                q++
              }
              if (q - groupStart == 0) return null // No digits.

              address[ipv4Offset++] = value.toByte()
            }
            // Exactly four groups are expected.
            if (ipv4Offset != b + 2) return null
            b += 2 // We rewound two bytes and then added four.
            break
          } else {
            // Wrong delimiter.
            return null
          }
        }

        // Read a group, one to four hex digits.
        var value = 0
        i = p
        while (p < limit) {
          val hexDigit = HexUtil.parseHexDigit(input[p])
          if (hexDigit == -1) break
          value = (value shl 4) + hexDigit
          p++
        }
        val groupLength = p - i
        if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

        // We've successfully read a group. Assign its value to our byte array.
        address[b++] = (value ushr 8 and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
      }

      // All done. If compression happened, we need to move bytes to the right place in the
      // address. Here's a sample:
      //
      //      input: "1111:2222:3333:4444::7777:8888"
      //     before: { 11, 11, 22, 22, 33, 33, 44, 44, 00, 00, 77, 77, 88, 88, 00, 00 }
      //   compress: 10
      //          b: 14
      //      after: { 11, 11, 22, 22, 33, 33, 44, 44, 00, 00, 00, 00, 77, 77, 88, 88 }
      //
      if (b != address.size) {
        // Without "::", fewer than 16 bytes means too few groups.
        if (compress == -1) return null
        System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
        Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
      }
      return InetAddress.getByAddress(address)
    }
  }
}
