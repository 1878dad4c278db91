/*
 * Error callback for loading history; it logs a fixed message and ignores the throwable.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal object HistoryLoadErrorListener : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        LogUtil.log("获取历史记录出错了")
    }
}
