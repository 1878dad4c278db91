/*
 * Logs a fixed message when deleting history fails, leaving out the throwable's details.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

internal object DeleteHistoryError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        LogUtil.log("删除历史记录出错了")
    }

}
