/*
 * Sends the caller's map to fastLoginByPhone without any session user id; the UserInfo it returns
 * is the type applyPhoneFastLogin accepts.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService

suspend fun phoneFastLogin(
    map: HashMap<String, String>
): ApiResponse<UserInfo> {
    return getApiService().fastLoginByPhone(map)
}
