/*
 * Fetches one page of error-book questions for the current user, taking page, size and bookId from
 * params.
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

internal suspend fun requestErrorBookList(params: HashMap<String, String>) = getApiService().findExamErrorBookCollects(UserSession.getCurrentUserId(), params)
