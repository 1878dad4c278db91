/*
 * Puts the user info from a verified ad reward into UserSession, then reports true.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession

suspend fun verifyAdRewardOnSuccess(info: UserInfo): Boolean {
    UserSession.updateUser(info)
    return true
}
