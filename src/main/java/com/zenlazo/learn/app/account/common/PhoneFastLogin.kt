package com.zenlazo.learn.app.account.common

import response.ApiResult
import com.zenlazo.learn.app.common.network.getApiService

/**
 * Logs in with a phone code; no user id is sent because no session exists yet.
 */
suspend fun phoneFastLogin(
    map: HashMap<String, String>
): ApiResult<UserInfo> {
    return getApiService().phoneFastLogin(map)
}
