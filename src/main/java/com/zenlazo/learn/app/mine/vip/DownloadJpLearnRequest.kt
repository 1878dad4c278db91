/*
 * Sends the caller's map to the activateFreeVip endpoint for the current session user.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/**
 * The user id is read from UserSession on each call, so callers pass only the map.
 */
suspend fun downloadJpLearnRequest(map: HashMap<String, String>): ApiResponse<UserInfo> =
    getApiService().activateFreeVip(UserSession.getCurrentUserId(), map)
