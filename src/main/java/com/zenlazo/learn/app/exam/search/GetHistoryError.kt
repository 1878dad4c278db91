/*
 * Error callback for loading history: logs a fixed message only.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

object GetHistoryError : (Throwable) -> Unit {
    override fun invoke(it : Throwable) {
        LogUtil.log("获取历史记录出错了")
    }
}
