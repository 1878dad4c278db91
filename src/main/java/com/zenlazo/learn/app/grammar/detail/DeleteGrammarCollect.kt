/*
 * Suspending call that asks the API service to remove a grammar from the current user's default
 * collection. It passes the caller's map through unchanged.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.common.network.ApiResponse
/**
 * 取消收藏语法
 */
suspend fun deleteGrammarCollect(
    map: HashMap<String, String>,
): ApiResponse<Grammar> {
    return getApiService().deleteGrammarCollectDefaultState(UserSession.getCurrentUserId(),map)
}
