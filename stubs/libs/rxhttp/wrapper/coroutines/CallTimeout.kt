// Stand-in for RxHttp, which the Maven registry does not serve: only the members the app calls,
// over OkHttp.
package rxhttp.wrapper.coroutines

/** A request whose whole call may be given a time limit. */
interface CallTimeout {
    fun timeout(millis: Long)
}
