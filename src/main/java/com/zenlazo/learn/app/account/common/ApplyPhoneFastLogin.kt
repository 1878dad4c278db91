/*
 * Passes the given user info, which may be null, to UserSession.saveUser and always returns true.
 */
package com.zenlazo.learn.app.account.common

fun applyPhoneFastLogin(info: UserInfo?): Boolean {
        UserSession.saveUser(info)
        return true
    }
