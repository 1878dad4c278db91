/*
 * Error callback for deleting an entry; it only logs a message.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil

object DeleteHistoryFailure : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        LogUtil.log("清空历史记录出错了")
    }
}
