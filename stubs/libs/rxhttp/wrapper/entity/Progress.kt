// Stand-in for RxHttp, which the Maven registry does not serve: only the members the app calls,
// over OkHttp.
package rxhttp.wrapper.entity

/** Download progress: percent done, bytes so far and total bytes (-1 when unknown). */
class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
