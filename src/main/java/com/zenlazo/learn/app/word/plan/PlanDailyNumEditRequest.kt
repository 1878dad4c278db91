/*
 * Sends the caller-built map as a recite-plan update for the current user and returns the response
 * unchecked.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.common.network.ApiResponse
suspend fun planDailyNumEditRequest(map: java.util.HashMap<String, String>): ApiResponse<RecitePlan> {
    return getApiService().updateRecitePlan(UserSession.getCurrentUserId(), map)
}
