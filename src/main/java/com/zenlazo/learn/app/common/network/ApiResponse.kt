package com.zenlazo.learn.app.common.network

/** The API's answer: code 0 is success, otherwise msg says why; data is the payload. */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T) {
    fun isSuccess() = code == 0
}
