/*
 * When invoked, looks up the history entry at the stored position in the fragment's history
 * adapter. It reads the entry at call time and asks the view model to delete it.
 */
package com.zenlazo.learn.app.dict.search

internal class DeleteHistoryCallback(
    private val fragment: DictVerbSearchFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        val adapter = fragment.historyListAdapter
        val history = adapter.data[position]

        vm.deleteHistory(history)
    }
}
