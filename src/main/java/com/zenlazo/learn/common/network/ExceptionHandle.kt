/*
 * Maps exceptions from network calls to AppException so that screens get a code and a text instead
 * of a raw exception. An AppException passes through as it is. A retrofit HttpException, a refused
 * connection and an unknown host become NETWORK_ERROR. A socket timeout becomes TIMEOUT_ERROR.
 * Gson or org.json parse failures become PARSE_ERROR. Anything else, including exceptions from the
 * app's own code inside a request, becomes UNKNOWN.
 */
package com.zenlazo.learn.common.network

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The errors a request can end in before the server answers; key is the code, value the text shown. */
enum class NetworkError(val key: Int, val value: String) {
    UNKNOWN(1000, "请求失败，请稍后再试"),
    PARSE_ERROR(1001, "解析错误，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试")
}

/** Maps a failed request's exception to the AppException that the screens show. */
fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is HttpException, is ConnectException, is UnknownHostException -> AppException(NetworkError.NETWORK_ERROR, this)
    is SocketTimeoutException -> AppException(NetworkError.TIMEOUT_ERROR, this)
    is JsonParseException, is JSONException -> AppException(NetworkError.PARSE_ERROR, this)
    else -> AppException(NetworkError.UNKNOWN, this)
}
