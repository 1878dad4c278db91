/*
 * Logs a fixed message when clearing history fails, leaving out the throwable's details.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

internal object ClearHistoryError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        LogUtil.log("清空历史记录出错了")
    }

}
