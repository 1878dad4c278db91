package com.zenlazo.learn.app.segment

/**
 * Deletes the history entry at a position fixed when the action was created.
 */
class DeleteHistoryAction(private val fragment: KanjiSegmentFragment, private val position: Int) : () -> Unit {
    override fun invoke() {
        // The position is read against the adapter's current data, so it must still be in range
        // when invoked.
        fragment.viewModel.deleteHistory(fragment.listAdapter.data[position])
    }
}
