/*
 * Logs a fixed message when loading history fails, leaving out the throwable's details.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

internal object GetHistoryError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        LogUtil.log("获取历史记录出错了")
    }

}
