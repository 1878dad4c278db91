/*
 * Sends a delete-recite-plan request through the API service with the current user ID and the
 * caller's map.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

suspend fun RecitePlanViewModel.deleteRecitePlanRequest(
    map: HashMap<String, String>
) = getApiService().deleteRecitePlan(UserSession.getCurrentUserId(),map)
