/*
 * Forwards the caller's map unchanged to the API service's getPhonePwdVerifyCode and returns its
 * BooleanInfo response, with no session user id involved.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService

suspend fun getPhonePwdResetVerifyCode(
    map: HashMap<String, String>
): ApiResponse<BooleanInfo> {
    return getApiService().getPhonePwdVerifyCode(map)
}
