/*
 * Pairs each account error code with a user-facing message, read back through getKey and getValue.
 */
package com.zenlazo.learn.app.account.common

enum class AccountError(private val code: Int, private val err: String) {

    AUTHENTICATION_ERROR(8007, "你的登录已过期，请重新登录"), // 校验失败

    NO_AUTHENTICATION(8010, "你的登录已过期，请重新登录"), // 未授权

    LOGIN_REPEAT_ERROR(8023, "你的账号已在另一个设备登录，请重新登录"), // 多端登录

    ACCOUNT_LOGOFF_ERROR(8088, "该账号已注销，请登录新账号"), // 注销账号状态

    /**
     * 8141 and 8089 share one message, so only getKey tells them apart.
     */
    DATA_SIGN_ERROR_KAKA(8141, "非正规版本，请在应用商店重新下载安装"), // 数据签名错误

    DATA_SIGN_ERROR_JP(8089, "非正规版本，请在应用商店重新下载安装"), // 数据签名错误

    NO_LOGIN_ERROR(2000, "")

    ;

    /**
     * 错误码
     */
    fun getKey() = code

    /**
     * 错误消息
     */
    fun getValue() = err

}
