/*
 * Calls the same activateFreeVip endpoint as the download request, so the two differ only in the
 * map their callers supply.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/**
 * The user id comes from UserSession at the time of the call.
 */
suspend fun rateAppRequest(map: HashMap<String, String>): ApiResponse<UserInfo> =
    getApiService().activateFreeVip(UserSession.getCurrentUserId(), map)
