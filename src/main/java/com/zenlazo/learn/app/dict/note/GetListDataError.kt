/*
 * Failure callback for loading the note list that publishes a failed state with the error message
 * and refresh flag, no items and hasMore false.
 */
package com.zenlazo.learn.app.dict.note

import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.network.AppException

internal class GetListDataError(
    private val isRefresh: Boolean,
    private val model: DictWordNoteListViewModel
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val state = ListDataUiState<DWordSearch>(
            isSuccess = false,
            errMessage = error.errorMsg,
            isRefresh = isRefresh,
            isEmpty = false,
            hasMore = false,
            isFirstEmpty = false,
            listData = arrayListOf()
        )
        model.searchResult.value = state
    }
}
