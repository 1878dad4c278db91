/*
 * Sends a delete request for an error-book entry through deleteExamErrorBookCollect with the
 * current user's id and the caller's parameters.
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

internal suspend fun requestDeleteErrorCollect(params: HashMap<String, String>) = getApiService().deleteExamErrorBookCollect(UserSession.getCurrentUserId(), params)
