package com.zenlazo.learn.app.account.common

import api.ApiResult
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/** 绑定/更换手机号请求 */
internal suspend fun requestPhoneUpdate(
    map: HashMap<String, String>
): ApiResult<UserInfo> {
    val api = getApiService()
    // Needs a signed-in session; the id is read at call time and names the account changed.
    val userId = UserSession.getCurrentUserId()
    return api.phoneUpdate(userId, map)
}
