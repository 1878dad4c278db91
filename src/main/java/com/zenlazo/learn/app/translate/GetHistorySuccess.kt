/*
 * Stores the loaded list in historyLiveData via setValue, which LiveData requires on the main
 * thread.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.solify.SolifyArrayList

class GetHistorySuccess(private val vm: TranslateViewModel) :
    (SolifyArrayList<Translate>) -> Unit {
    override fun invoke(p1: SolifyArrayList<Translate>) {
        // 在这里处理查询到的结果
        vm.historyLiveData.value = p1
    }
}
