/*
 * Turns a failed search into an unsuccessful list state with the error message and no items, and
 * clears lastKeyword.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.network.AppException
import app.ui.state.ListDataUiState
internal class SearchErrorListener(
    private val isRefresh: Boolean,
    private val viewModel: DictSearchViewModel
) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        // listData is a new empty list, so a failed search publishes no items.
        val listState = ListDataUiState(
            isSuccess = false,
            errMessage = p1.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf<DWordSearch>()
        )
        viewModel.apply {
            lastKeyword = ""
            resultState.value = listState
        }
    }
}
