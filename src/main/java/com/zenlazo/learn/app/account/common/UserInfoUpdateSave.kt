/*
 * Replaces the session user with the given info, then returns true.
 */
package com.zenlazo.learn.app.account.common

fun saveUpdatedUserInfo(info: UserInfo): Boolean {
    UserSession.updateUser(info)
    return true
}
