/*
 * Logs a fixed message when loading the history fails; the throwable is ignored.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.ext.util.LogUtil

object GetHistoryFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("获取分词历史记录出错了")
    }
}
