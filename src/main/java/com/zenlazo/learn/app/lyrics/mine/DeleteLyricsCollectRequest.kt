package com.zenlazo.learn.app.lyrics.mine

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService

/**
 * Deletes one of the current user's own lyrics (my lyrics); failures come back in the ApiResponse
 * rather than being thrown.
 */
suspend fun deleteLyricsCollectRequest(lyricsId: String):ApiResponse<Any> {
    return getApiService().deleteLyricsUser(lyricsId, UserSession.getCurrentUserId())
}
