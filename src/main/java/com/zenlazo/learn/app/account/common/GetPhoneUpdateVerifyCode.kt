package com.zenlazo.learn.app.account.common

import response.ApiResult
import com.zenlazo.learn.app.common.network.getApiService

suspend fun getPhoneUpdateVerifyCode(
    map: HashMap<String, String>?
): ApiResult<BooleanInfo> {
    // Phone changes belong to the signed-in user, so the id goes with the request.
    val userId = UserSession.getCurrentUserId()
    return getApiService().phoneUpdateVerifyCode(userId, map)
}
