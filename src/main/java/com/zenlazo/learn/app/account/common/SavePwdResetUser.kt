/*
 * Stores the user via UserSession.saveUser, then always returns true.
 */
package com.zenlazo.learn.app.account.common

/** 重置/设置密码后，保存当前用户 */
internal suspend fun savePwdResetUser(info: UserInfo): Boolean {
    UserSession.saveUser(info)
    return true
}
