/*
 * Suspending call that sends a grammar's note text for the current user to the API service's
 * addGrammarNote endpoint.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.ApiResponse
/**
 * 更新语法笔记
 */
suspend fun updateGrammarNote(
    map: HashMap<String, String>,
): ApiResponse<Any> {
    return getApiService().addGrammarNote(UserSession.getCurrentUserId(),map)
}
