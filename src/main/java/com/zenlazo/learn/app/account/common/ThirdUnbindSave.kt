/*
 * Puts the given user into the session, then returns true without checking any outcome.
 */
package com.zenlazo.learn.app.account.common

fun thirdUnbindSave(info: UserInfo): Boolean {
    UserSession.updateUser(info)
    return true
}
