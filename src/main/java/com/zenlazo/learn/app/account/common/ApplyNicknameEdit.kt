/*
 * Passes the given user info, which may be null, to UserSession.updateUser and always returns
 * true.
 */
package com.zenlazo.learn.app.account.common

fun applyNicknameEdit(info: UserInfo?): Boolean {
        UserSession.updateUser(info)
        return true
    }
