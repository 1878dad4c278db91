/*
 * Reposts the already-mutated history list so observers refresh after a delete, then logs; the
 * Boolean result is ignored.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteHistorySuccess(private val vm: TranslateViewModel) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        vm.historyLiveData.postValue(
            vm.historyLiveData.value
        )
        LogUtil.log("删除翻译历史记录成功")
    }
}
