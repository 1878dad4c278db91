/*
 * After a clear, reposts the same history list so observers redraw, then logs success; the Boolean
 * result is ignored.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil

class ClearHistorySuccess(private val vm: TranslateViewModel) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        vm.historyLiveData.postValue(
            vm.historyLiveData.value
        )
        LogUtil.log("清空翻译历史记录成功")
    }
}
