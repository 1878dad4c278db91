/*
 * An exception carrying a display message, code, log text and cause, built from explicit values or
 * from a NetworkError.
 */
package com.zenlazo.learn.common.network

/**
 * @description 错误处理类
 */
class AppException : Exception {

    /**
     * 错误显示内容
     */
    var errorMsg: String

    /**
     * 错误码
     */
    var errCode: Int = 0

    /**
     * 错误日志
     */
    var errorLog: String?

    /**
     * 异常
     */
    var throwable: Throwable?

    constructor(
        errCode: Int,
        errorMsg: String?,
        errorLog: String? = "",
        throwable: Throwable? = null
    ) : super(errorMsg) {
        this.errorMsg = errorMsg ?: "请求失败，请稍后再试"
        this.errCode = errCode
        // errorLog defaults to "", so it falls back to errorMsg only when null is passed.
        this.errorLog = errorLog ?: this.errorMsg
        this.throwable = throwable
    }

    /**
     * Passes no message to Exception, so message stays null while errorMsg holds the text.
     */
    constructor(error: NetworkError, throwable: Throwable?) : super() {
        this.errCode = error.key
        this.errorMsg = error.value
        this.errorLog = throwable?.message
        this.throwable = throwable
    }
}
