/*
 * Logs a fixed message when clearing the history fails; the throwable is ignored.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.ext.util.LogUtil

object ClearHistoryFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("清空分词历史记录出错了")
    }
}
