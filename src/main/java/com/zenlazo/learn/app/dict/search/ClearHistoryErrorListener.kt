/*
 * Error callback for clearing history; it logs a fixed message and ignores the throwable.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal object ClearHistoryErrorListener : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        LogUtil.log("清空历史记录出错了")
    }
}
