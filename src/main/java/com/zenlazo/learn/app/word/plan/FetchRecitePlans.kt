/*
 * Fetches the recite plan list for the current user ID from the API.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService

suspend fun RecitePlanViewModel.fetchRecitePlans() = getApiService().listRecitePlans(UserSession.getCurrentUserId())
