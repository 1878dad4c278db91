/*
 * Passes the changed user to UserSession.updateUser, then always returns true.
 */
package com.zenlazo.learn.app.account.common

/** 手机号绑定/换绑后，更新当前用户缓存 */
internal suspend fun savePhoneUpdateUser(info: UserInfo): Boolean {
    UserSession.updateUser(info)
    return true
}
