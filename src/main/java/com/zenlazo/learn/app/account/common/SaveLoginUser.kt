/*
 * Saves the user through UserSession.saveUser; the result is always true.
 */
package com.zenlazo.learn.app.account.common

/** 手机号登录：保存当前用户 */
internal suspend fun saveLoginUser(info: UserInfo): Boolean {
    UserSession.saveUser(info)
    return true
}
