// Stand-in for RxHttp, which the Maven registry does not serve: only the members the app calls,
// over OkHttp.
package rxhttp.wrapper.param

import rxhttp.RxHttp

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam>(param) {
    fun addAll(json: String): RxHttpJsonParam = apply { param.addAll(json) }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam>(param)
