/*
 * Error handler for clearing history: it ignores the throwable and only logs a fixed message.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal object ClearHistoryError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("清空历史记录出错了")
    }
}
