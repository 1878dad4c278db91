/*
 * Error callback for adding history: logs a fixed message and ignores the Throwable.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

object AddHistoryError : (Throwable) -> Unit {
    override fun invoke(it : Throwable) {
        LogUtil.log("增加历史记录出错了")
    }
}
