/*
 * Suspending call that sends the caller's parameter map, with the current user's id, to
 * apiService.updateRecitePlan and returns the wrapped RecitePlan response.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.RecitePlan
import java.util.HashMap

suspend fun planNameEditRequest(map: HashMap<String, String>): ApiResponse<RecitePlan> {
    return apiService.updateRecitePlan(UserSession.getCurrentUserId(), map)
}
