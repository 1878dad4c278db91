/*
 * Error handler for deleting history: it ignores the throwable and only logs a fixed message.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal object DeleteHistoryError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("删除历史记录出错了")
    }
}
