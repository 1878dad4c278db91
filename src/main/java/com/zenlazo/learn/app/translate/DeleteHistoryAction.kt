package com.zenlazo.learn.app.translate

/**
 * Deletes the history row at [position] once the user confirms: the record goes to the view model
 * and the row leaves the list.
 */
class DeleteHistoryAction(private val fragment: TranslateFragment, private val position: Int) : () -> Unit {
    override fun invoke() {
        val item = fragment.listAdapter.getItemOrNull(position) ?: return
        fragment.viewModel.deleteHistory(item)
        fragment.listAdapter.removeAt(position)
    }
}
