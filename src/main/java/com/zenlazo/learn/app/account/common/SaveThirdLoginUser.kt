/*
 * Stores the third-party login user via saveUser; always returns true.
 */
package com.zenlazo.learn.app.account.common

/** 第三方登录：保存当前用户 */
internal suspend fun saveThirdLoginUser(info: UserInfo): Boolean {
    UserSession.saveUser(info)
    return true
}
