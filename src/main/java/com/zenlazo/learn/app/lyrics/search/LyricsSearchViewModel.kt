package com.zenlazo.learn.app.lyrics.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import state.ListState

class LyricsSearchViewModel : BaseViewModel() {

    val pageSize = 15
    var page = 0
    var keyword = ""
    // 避免重复搜索
    var lastKeyword = ""

    private var searchJob: Job? = null

    val resultLiveData: MutableLiveData<ListState<LyricsSearch>> = MutableLiveData()

    var searchType = 0

    /**
     * isRefresh restarts from page 0 and skips a keyword equal to lastKeyword; false fetches the
     * current page of the same keyword.
     */
    fun search(isRefresh: Boolean) {
        if (keyword.isEmpty()) {
            // An empty keyword cancels any running request, so its late result cannot replace the
            // cleared list.
            if (searchJob?.isActive == true) searchJob?.cancel()
            val state = ListState<LyricsSearch>(false, "", isRefresh, value = arrayListOf())
            lastKeyword = ""
            page = 0
            resultLiveData.value = state
            return
        }
        // Repeat refreshes from typing, the search key and the handler are dropped here;
        // lastKeyword is cleared on error and on type change so those can search again.
        if (isRefresh && lastKeyword == keyword) return
        if (isRefresh) {
            page = 0
        }

        lastKeyword = keyword
        LogUtil.log("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page")
        // Only the newest request may publish results; a running earlier one is cancelled.
        if (searchJob?.isActive == true) searchJob?.cancel()
        searchJob = launch(
            block = { getApiService().searchLyrics(keyword, searchType, page, pageSize, UserSession.getCurrentUserId()) },
            success = {
                ++page
                resultLiveData.value = ListState(true, isRefresh = isRefresh,
                    isEmpty = it.isEmpty(), hasMore = it.size == pageSize,
                    listIsEmpty = isRefresh && it.isEmpty() , value = it)
            },
            error = {
                val state = ListState<LyricsSearch>(false, it.errorMsg, isRefresh, value = arrayListOf())
                lastKeyword = ""
                resultLiveData.value = state
            }
        )
    }

}
