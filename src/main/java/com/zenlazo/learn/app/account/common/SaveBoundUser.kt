/*
 * Updates the session's cached user via updateUser; always returns true.
 */
package com.zenlazo.learn.app.account.common

/** 绑定成功后，更新当前用户缓存 */
internal suspend fun saveBoundUser(info: UserInfo): Boolean {
    UserSession.updateUser(info)
    return true
}
