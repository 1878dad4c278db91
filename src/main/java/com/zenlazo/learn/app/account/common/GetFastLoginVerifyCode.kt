package com.zenlazo.learn.app.account.common

import response.ApiResult
import com.zenlazo.learn.app.common.network.getApiService

/**
 * Asks for a fast-login code; needs no signed-in user, and the map may be null.
 */
suspend fun getFastLoginVerifyCode(
    map: HashMap<String, String>?
): ApiResult<BooleanInfo> {
    return getApiService().fastLoginVerifyCode(map)
}
