/*
 * Sends the caller's map to getInvitedFriends for the current session user and returns that call's
 * ApiResponse of UserInfo.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/**
 * The map is passed through unchanged, and the id comes from UserSession.
 */
suspend fun invitedByFriendRequest(map: HashMap<String, String>): ApiResponse<UserInfo> =
    getApiService().getInvitedFriends(UserSession.getCurrentUserId(), map)
