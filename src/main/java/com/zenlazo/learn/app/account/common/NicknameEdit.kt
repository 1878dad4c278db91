/*
 * Sends the caller's field map with the current session user id to updateUserInfo; the UserInfo it
 * returns is the type applyNicknameEdit accepts.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService

suspend fun nicknameEdit(map: HashMap<String, String>): ApiResponse<UserInfo> {
    val userId = UserSession.getCurrentUserId()
    return getApiService().updateUserInfo(userId, map)
}
