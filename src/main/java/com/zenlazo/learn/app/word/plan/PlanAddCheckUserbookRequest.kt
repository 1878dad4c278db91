/*
 * Sends the caller's word map with the current user ID to the API's recite-plan user-book check.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

suspend fun RecitePlanViewModel.planAddCheckUserbookRequest(
    wordMap: HashMap<String,String>
) = getApiService().checkRecitePlanUserbook(UserSession.getCurrentUserId(),wordMap)
