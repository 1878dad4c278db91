/*
 * Passes the query map to the API service's translate call; it suspends, so it runs only inside a
 * coroutine.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.network.getApiService

suspend fun translateRequest(map: HashMap<String, String>) =
    getApiService().translate(map)
