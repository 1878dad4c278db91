// Stand-in for RxHttp, which the Maven registry does not serve: only the members the app calls,
// over OkHttp.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import rxhttp.wrapper.coroutines.CallTimeout
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.Param
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

private val httpClient by lazy { OkHttpClient() }

/** A request ready to run; [timeoutMillis] below 0 means no limit on the whole call. */
abstract class RxHttp<P : Param>(val param: P) : CallTimeout {
    var timeoutMillis: Long = -1L

    override fun timeout(millis: Long) {
        timeoutMillis = millis
    }
}

/**
 * Downloads the response body to [destPath] on the IO dispatcher, telling [progress] each time
 * the percentage changes, and emits [destPath] when done; a non-2xx answer fails the flow.
 */
fun RxHttp<*>.toDownloadFlow(destPath: String, progress: suspend (Progress) -> Unit): Flow<String> = flow {
    val call = httpClient.newCall(param.buildRequest())
    if (timeoutMillis >= 0) call.timeout().timeout(timeoutMillis, TimeUnit.MILLISECONDS)
    call.execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${param.url}")
        val body = response.body ?: throw IOException("No body for ${param.url}")
        val total = body.contentLength()
        val file = File(destPath)
        file.parentFile?.mkdirs()
        var done = 0L
        var lastPercent = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    if (percent != lastPercent) {
                        lastPercent = percent
                        progress(Progress(percent, done, total))
                    }
                }
            }
        }
    }
    emit(destPath)
}.flowOn(Dispatchers.IO)
