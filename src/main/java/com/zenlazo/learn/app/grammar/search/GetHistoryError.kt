/*
 * Error handler for loading history: it ignores the throwable and only logs a fixed message.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal object GetHistoryError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("获取历史记录出错了")
    }
}
