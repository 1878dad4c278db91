// Stand-in for RxHttp, which the Maven registry does not serve: only the members the app calls,
// over OkHttp.
package rxhttp.wrapper.param

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A request whose body is a JSON object. */
class JsonParam(url: String, method: Method) : Param(url, method) {
    private val body = JsonObject()

    /** Adds every member of the JSON object text [json] to the body. */
    fun addAll(json: String) {
        for ((key, value) in JsonParser.parseString(json).asJsonObject.entrySet()) body.add(key, value)
    }

    override fun buildRequest(): Request = Request.Builder().url(url)
        .method(method.name, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()
}
