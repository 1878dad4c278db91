/*
 * Asks the API service's logoffUser to log off the user whose id UserSession currently holds,
 * returning a response whose body type is Any.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.getApiService

suspend fun logoff(): ApiResponse<Any> {
    val userId = UserSession.getCurrentUserId()
    return getApiService().logoffUser(userId)
}
