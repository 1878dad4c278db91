/*
 * Failure handler for loading history: it logs one fixed message, drops the throwable, and leaves
 * readingHistory unchanged.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.common.ext.util.LogUtil

internal object ReadingHistoryLoadFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogUtil.log("获取阅读历史记录出错了")
    }
}
