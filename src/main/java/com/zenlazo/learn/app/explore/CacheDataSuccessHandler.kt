package com.zenlazo.learn.app.explore

import app.result.ResultState
import app.ui.state.ListDataUiState
class CacheDataSuccessHandler(private val model: ExploreViewModel) :
    (Pair<ArrayList<Banner>, ArrayList<Recommend>>) -> Unit {
    override fun invoke(it: Pair<ArrayList<Banner>, ArrayList<Recommend>>) {
        model.bannerData.value = ResultState.Success(it.first)
        // Cached data always counts as a refresh and, as the recommendations are not paged, as
        // the last page.
        model.recommendData.value = ListDataUiState(
            isSuccess = true,
            listData = it.second,
            isRefresh = true,
            isEmpty = it.second.isEmpty(),
            isFirstEmpty = false,
            hasMore = false
        )
    }
}
