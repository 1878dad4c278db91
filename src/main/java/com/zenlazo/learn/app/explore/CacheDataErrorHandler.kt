/*
 * Logs a failed cache load's message; a throwable without one is ignored.
 */
package com.zenlazo.learn.app.explore

import com.zenlazo.learn.common.ext.util.LogUtil

object CacheDataErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.message?.let { it1 -> LogUtil.log(it1) }
    }
}
