package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/** 手机号登录请求 */
internal suspend fun requestPhoneLogin(map: HashMap<String, String>): ApiResponse<UserInfo> {
    // The map is sent as given; the result is returned unchecked, so callers must inspect
    // ApiResponse before saving.
    return getApiService().loginByPhone(map)
}
