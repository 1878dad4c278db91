/*
 * Sends a third-party account bind request for the current session user.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/** 第三方账号绑定请求 */
internal suspend fun requestThirdBind(
    map: HashMap<String, String>
): ApiResponse<UserInfo> {
    val api = getApiService()
    // The user id is read from UserSession and passed apart from the map.
    val userId = UserSession.getCurrentUserId()
    return api.bindAccount(userId, map)
}
