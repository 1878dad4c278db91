/*
 * Suspending call that passes the caller's parameter map and the current user's id to
 * apiService.switchRecitePlan, returning the wrapped RecitePlan response.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.RecitePlan
import java.util.HashMap

suspend fun switchRecitePlanRequest(map: HashMap<String, String>): ApiResponse<RecitePlan> {
    return apiService.switchRecitePlan(UserSession.getCurrentUserId(), map)
}
