/*
 * Suspending call that saves which user books hold a grammar, through the API service. The view
 * model fills the map with the grammar id and the add and delete lists.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.common.network.ApiResponse
/**
 * 语法收藏至用户单词本
 */
suspend fun grammarCollectToUserbook(
    map: HashMap<String, String>,
): ApiResponse<Grammar> {
    return getApiService().addGrammarCollectState(UserSession.getCurrentUserId(),map)
}
