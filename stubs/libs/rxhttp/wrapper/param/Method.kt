// Stand-in for RxHttp, which the Maven registry does not serve: only the members the app calls,
// over OkHttp.
package rxhttp.wrapper.param

enum class Method { GET, POST }
