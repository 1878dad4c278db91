package com.zenlazo.learn.app.account.common

import response.ApiResult
import com.zenlazo.learn.app.common.network.getApiService

suspend fun nicknameEdit(map: HashMap<String, String>): ApiResult<UserInfo> {
    // Renames the current user; the result must go through applyNicknameEdit to update the
    // session.
    val userId = UserSession.getCurrentUserId()
    return getApiService().nicknameEdit(userId, map)
}
