// Stand-in for RxHttp, which the Maven registry does not serve: only the members the app calls,
// over OkHttp.
package rxhttp.wrapper.param

import okhttp3.Request

/** A request's URL and method; subclasses add the body. */
abstract class Param(val url: String, val method: Method) {
    abstract fun buildRequest(): Request
}

/** A request without a body, such as a GET. */
class NoBodyParam(url: String, method: Method) : Param(url, method) {
    override fun buildRequest(): Request = Request.Builder().url(url).method(method.name, null).build()
}
