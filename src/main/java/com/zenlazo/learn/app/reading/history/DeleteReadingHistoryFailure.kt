/*
 * Failure handler for history deletion: it logs one fixed message and neither logs nor rethrows
 * the throwable.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.common.ext.util.LogUtil

internal object DeleteReadingHistoryFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogUtil.log("删除阅读历史记录出错了")
    }
}
