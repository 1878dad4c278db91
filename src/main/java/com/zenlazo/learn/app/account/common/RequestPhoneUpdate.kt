/*
 * Sends a bind or change phone request for the current session user.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/** 绑定/更换手机号请求 */
internal suspend fun requestPhoneUpdate(
    map: HashMap<String, String>
): ApiResponse<UserInfo> {
    val api = getApiService()
    // The user id comes from UserSession, not from the map.
    val userId = UserSession.getCurrentUserId()
    return api.updatePhone(userId, map)
}
