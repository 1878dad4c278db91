/*
 * Sends the segmentation parameter map to the API service along with the current user's id.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService

suspend fun requestSegment(map: HashMap<String, String>) =
    getApiService().getSentenceSegment(UserSession.getCurrentUserId(), map)
