/*
 * Sends a third-party account unbind request for the current session user.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/** 解绑第三方账号请求 */
internal suspend fun requestThirdUnbind(
    map: HashMap<String, String>
): ApiResponse<UserInfo> {
    val api = getApiService()
    // The user id is taken from UserSession, separately from the request map.
    val userId = UserSession.getCurrentUserId()
    return api.unbindAccount(userId, map)
}
