/*
 * Two callables that remove a search-history entry. The confirm action asks the view model to
 * delete the history adapter's row at its position. The other removes the element from the live
 * history list in place.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch

internal class DeleteHistoryConfirmAction(
    private val fragment: ExamQuestionSearchFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteHistory(
            fragment.historyListAdapter.data[position]
        )
    }

}

class DeleteHistoryAction(val model: ExamQuestionSearchViewModel, val element : ExamQuestionSearch) : () -> Boolean? {
    override fun invoke(): Boolean? {
        // Returns the list's remove result, true only if the element was present, or null when the
        // LiveData holds no list yet.
        val array =  model.historyList.value
        array?.let {
            return it.remove(element)
        }
        return null
    }
}
