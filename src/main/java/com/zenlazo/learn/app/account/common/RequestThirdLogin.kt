/*
 * Sends the third-party login map to the API and returns the response without checking it.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/** 第三方登录请求 */
internal suspend fun requestThirdLogin(map: HashMap<String, String>): ApiResponse<UserInfo> {
    return getApiService().loginThirdParty(map)
}
