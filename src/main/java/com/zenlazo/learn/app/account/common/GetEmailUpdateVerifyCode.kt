/*
 * Reads the current user id from UserSession and sends it with the caller's map to
 * getUpdateEmailVerifyCode, returning the BooleanInfo response.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService

suspend fun getEmailUpdateVerifyCode(
    map: HashMap<String, String>
): ApiResponse<BooleanInfo> {
    val userId = UserSession.getCurrentUserId()
    return getApiService().getUpdateEmailVerifyCode(userId, map)
}
