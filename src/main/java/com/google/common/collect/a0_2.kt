/*
 * Holds in a either a j_2 object whose resumeWith receives the call's outcome (success with the
 * Response, failure with the Throwable) or, from the no-argument constructor, a LinkedHashSet of
 * routes that c removes from while holding the instance lock.
 */
package com.google.common.collect

import okhttp3.Route
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.LinkedHashSet

class a0_2 : Callback<Any?> {
    @JvmField
    val a: Any?

    constructor(delegate: Any?) {
        a = delegate
    }

    constructor() {
        a = LinkedHashSet<Route>()
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (a as kotlinx.coroutines.j_2<Any?>).resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (a as kotlinx.coroutines.j_2<Any?>).resumeWith(Result.success(response))
    }

    @Synchronized
    fun c(route: Route) {
        (a as LinkedHashSet<Route>).remove(route)
    }
}
