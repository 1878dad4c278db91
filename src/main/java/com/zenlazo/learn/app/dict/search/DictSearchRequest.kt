/*
 * Fetches one page of words that match the view model's keyword, for the current user, through the
 * API service.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DWordSearch

/**
 * 搜索请求协程
 */
internal suspend fun DictSearchViewModel.requestSearch(): ApiResponse<ArrayList<DWordSearch>> {
    // page is read when the call is made; SearchSuccessListener advances it after each successful
    // page.
    return getApiService().queryWords(
        UserSession.getCurrentUserId(),
        keyword,
        page,
        pageSize
    )
}
