/*
 * Publishes a successful page of results as a list state and advances the view model's page
 * counter.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch
import app.ui.state.ListDataUiState
internal class SearchSuccessListener(
    private val viewModel: DictSearchViewModel,
    private val isRefresh: Boolean
) : (ArrayList<DWordSearch>) -> Unit {
    override fun invoke(p1: ArrayList<DWordSearch>) {
        // page advances before the state is published, so the next requestSearch asks for the
        // following page.
        viewModel.page++
        p1.forEach {
            it.keyword = viewModel.keyword
        }
        // hasMore holds only for a full page, e.g. 20 results with pageSize 20. isFirstEmpty needs
        // both a refresh and an empty page.
        val listState = ListDataUiState(
            isSuccess = true,
            isRefresh = isRefresh,
            isEmpty = p1.isEmpty(),
            hasMore = p1.size == viewModel.pageSize,
            isFirstEmpty = isRefresh && p1.isEmpty(),
            listData = p1
        )
        viewModel.resultState.value = listState
    }
}
