/*
 * Sends an add-recite-plan-from-user-book request with the current user ID and the caller's
 * parameter map.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

suspend fun RecitePlanViewModel.addRecitePlanFromUserbookRequest(
    map: HashMap<String, String>
) = getApiService().addRecitePlanUserBook(UserSession.getCurrentUserId(),map)
