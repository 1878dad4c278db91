package com.zenlazo.learn.app.lyrics.mine

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService

/**
 * Removes the lyrics from the current user's collection; failures come back in the ApiResponse
 * rather than being thrown.
 */
suspend fun deleteLyricsCollectRequest(lyricsId: String):ApiResponse<Any> {
    return getApiService().deleteLyricsCollect(lyricsId, UserSession.getCurrentUserId())
}
