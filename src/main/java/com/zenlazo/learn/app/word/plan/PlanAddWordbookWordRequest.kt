/*
 * Passes the caller's string map to the API call that adds a wordbook word to a recite plan, under
 * the current user's id, and returns the response unchecked.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.common.network.ApiResponse
suspend fun planAddWordbookWordRequest(map: java.util.HashMap<String, String>): ApiResponse<RecitePlan> {
    return getApiService().addRecitePlanWordbookWord(UserSession.getCurrentUserId(), map)
}
