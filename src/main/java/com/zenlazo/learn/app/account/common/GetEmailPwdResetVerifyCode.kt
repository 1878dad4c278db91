package com.zenlazo.learn.app.account.common

import response.ApiResult
import com.zenlazo.learn.app.common.network.getApiService

/**
 * Asks the server for a password-reset code by email; the map is forwarded unchanged and may be
 * null.
 */
suspend fun getEmailPwdResetVerifyCode(
    map: HashMap<String, String>?
): ApiResult<BooleanInfo> {
    return getApiService().emailPwdResetVerifyCode(map)
}
