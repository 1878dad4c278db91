/*
 * Sends the word map and current user ID to add user-book words to a recite plan.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

suspend fun RecitePlanViewModel.planAddUserbookWordRequest(
    wordMap: HashMap<String,String>
) = getApiService().addRecitePlanUserbookWord(UserSession.getCurrentUserId(),wordMap)
