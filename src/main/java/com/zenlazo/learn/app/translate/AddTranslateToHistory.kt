/*
 * Inserts a translation at the head of the history, dropping the last entry once 100 or more are
 * held.
 */
package com.zenlazo.learn.app.translate

fun TranslateViewModel.addTranslateToHistory(translate: Translate?): Boolean {
    translate?.run {
        historyLiveData.value?.let {
            //始终最多只有100条数据
            if (it.size >= 100) {
                val lastElement = it.last()
                it.remove(lastElement) // 移除最末尾的元素
            }
            it.add(0, translate)
        }
        // Reposting the mutated list notifies its observers.
        historyLiveData.postValue(historyLiveData.value)
    }
    return true
}
