/*
 * Suspending call that adds a grammar to the current user's default collection through the API
 * service. Its response carries the updated Grammar.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.common.network.ApiResponse
/**
 * 收藏语法
 */
suspend fun grammarCollect(
    map: HashMap<String, String>,
): ApiResponse<Grammar> {
    return getApiService().addGrammarCollectDefaultState(UserSession.getCurrentUserId(),map)
}
