/*
 * Logs a fixed message when deleting history fails; the throwable is ignored.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.ext.util.LogUtil

object DeleteHistoryFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("删除历史记录出错了")
    }
}
