/*
 * Removes one entry from the loaded history; null if none is loaded, otherwise whether it was
 * present.
 */
package com.zenlazo.learn.app.translate

class DeleteHistoryRemove(private val vm: TranslateViewModel, private val element: Translate) :
    () -> Boolean? {
    override fun invoke(): Boolean? {
        return vm.historyLiveData.value?.remove(
            element
        )
    }
}
