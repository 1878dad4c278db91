/*
 * Error callback for clearing history: logs a fixed message and ignores the Throwable.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

object ClearHistoryError : (Throwable) -> Unit {
    override fun invoke(it : Throwable) {
        LogUtil.log("清空历史记录出错了")
    }
}
