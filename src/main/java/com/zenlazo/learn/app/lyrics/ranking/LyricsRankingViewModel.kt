/*
 * Fetches the lyrics search ranking and posts the outcome to rankingData as a ListDataUiState for
 * the fragment to observe.
 */
package com.zenlazo.learn.app.lyrics.ranking

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.network.AppException
import app.ui.state.ListDataUiState
class LyricsRankingViewModel : BaseViewModel() {

    val rankingData = MutableLiveData<ListDataUiState<LyricsSearch>>()

    /**
     * 获取搜索排行榜的数据
     */
    fun getLyricsRankingData(){

        // request takes the API call, then a success handler and an AppException handler. Each
        // handler builds a fresh state, so the observer gets a complete replacement.
        request(
            { getApiService().getLyricsRanking() },
            {
                val data = ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = it.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = it
                )
                rankingData.value = data
            },
            { it: AppException ->
                val data = ListDataUiState<LyricsSearch>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )
                rankingData.value = data
            })
    }
}
