/*
 * Removes the given entries from the loaded history in place, returning null if none is loaded.
 */
package com.zenlazo.learn.app.translate

class ClearHistoryRemoveAll(private val vm: TranslateViewModel, private val elements: List<Translate>) :
    () -> Boolean? {
    override fun invoke(): Boolean? {
        return vm.historyLiveData.value?.removeAll(elements)
    }
}
