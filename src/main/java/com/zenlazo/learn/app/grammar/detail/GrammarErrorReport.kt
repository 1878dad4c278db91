/*
 * Suspending call that files an error report on a grammar for the current user through the API
 * service. The map holds the grammar id and the report text.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.ApiResponse
/**
 * 语法报错
 */
suspend fun grammarErrorReport(
    map: HashMap<String, String>,
): ApiResponse<Any> {
    return getApiService().addGrammarErrorReport(UserSession.getCurrentUserId(),map)
}
