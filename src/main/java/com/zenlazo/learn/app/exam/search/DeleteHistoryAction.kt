package com.zenlazo.learn.app.exam.search

internal class DeleteHistoryAction(
    private val fragment: ExamQuestionSearchFragment,
    private val position: Int
) : () -> Unit {
    /**
     * The position is read at invoke time, so it must still index the current history data or this
     * throws.
     */
    override fun invoke() {
        fragment.viewModel.deleteHistory(
            fragment.historyListAdapter.data[position]
        )
    }

}
