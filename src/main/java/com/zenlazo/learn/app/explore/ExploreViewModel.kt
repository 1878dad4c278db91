/*
 * Loads the explore screen's banners and recommendations into two LiveData fields, which both the
 * cache handlers and the network requests write. getCacheData fills them from locally stored
 * lists. getBannerData and getRecommendData fetch from the API. On success, each of them replaces
 * the stored list under the same key that CacheDataProvider reads, so the next cache load shows
 * the latest response.
 */
package com.zenlazo.learn.app.explore

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestWithCache
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.result.ResultState
import app.ui.state.ListDataUiState
class ExploreViewModel : BaseViewModel() {
    val bannerData = MutableLiveData<ResultState<ArrayList<Banner>>>()
    val recommendData = MutableLiveData<ListDataUiState<Recommend>>()

    fun getCacheData() {
        launchWithCache(CacheDataProvider, CacheDataSuccessHandler(this), CacheDataErrorHandler)
    }

    fun getBannerData() {
        request({
            getApiService().getBanners()
        }, bannerData, {
            //缓存数据
            if (it != null) {
                val list = SolifyArrayList<Banner>("key_explore_banner", 4)
                // The list is cleared before addAll, so it holds only the latest response instead
                // of adding it to the old entries.
                list.clear()
                list.addAll(it)
            }
            true
        })
    }

    fun getRecommendData(isRefresh: Boolean) {
        requestWithCache({
            getApiService().getRecommendations()
        }, {
            // The recommendations are not paged, so every response is reported as the last page
            // and loading more is disabled.
            recommendData.value = ListDataUiState(
                isSuccess = true,
                listData = it,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isFirstEmpty = false,
                hasMore = false
            )
        }, {
            // On failure the list is emptied and the error message is passed on, with the same
            // refresh flag as the request.
            recommendData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf(),
            )
        }, {
            //缓存数据
            if (it != null) {
                val list = SolifyArrayList<Recommend>("key_explore_recommend", 10)
                list.clear()
                list.addAll(it)
            }
            true
        })
    }
}
