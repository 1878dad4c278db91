/*
 * Holds the query state and runs paged lyric searches, publishing each outcome as a list UI state
 * on resultLiveData. A refresh resets page to 0, while a load-more reuses the current page.
 * Starting a new search cancels any job still active, so only the latest request can publish.
 */
package com.zenlazo.learn.app.lyrics.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState
class LyricsSearchViewModel : BaseViewModel() {

    val pageSize = 15
    /**
     * This is the next page to request; it is advanced only after a successful response.
     */
    var page = 0
    var keyword = ""
    // 避免重复搜索
    var lastKeyword = ""

    private var searchJob: Job? = null

    val resultLiveData: MutableLiveData<ListDataUiState<LyricsSearch>> = MutableLiveData()

    var searchType = 0

    fun search(isRefresh: Boolean) {
        // An empty keyword clears the list without calling the service and resets paging and
        // lastKeyword, so the next non-empty refresh starts clean.
        if (keyword.isEmpty()) {
            if (searchJob?.isActive == true) searchJob?.cancel()
            val state = ListDataUiState<LyricsSearch>(false, "", isRefresh, listData = arrayListOf())
            lastKeyword = ""
            page = 0
            resultLiveData.value = state
            return
        }
        // Refreshing an unchanged keyword does nothing. The type listener and the error path clear
        // lastKeyword so the same text can be queried again.
        if (isRefresh && lastKeyword == keyword) return
        if (isRefresh) {
            page = 0
        }

        lastKeyword = keyword
        LogUtil.log("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page")
        if (searchJob?.isActive == true) searchJob?.cancel()
        // hasMore holds only when a full page returns: 15 items means more may follow, while 14
        // ends paging.
        searchJob = request(
            executor = { getApiService().queryLyrics(keyword, searchType, page, pageSize, UserSession.getCurrentUserId()) },
            onSuccess = {
                ++page
                resultLiveData.value = ListDataUiState(true, isRefresh = isRefresh,
                    isEmpty = it.isEmpty(), hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty() , listData = it)
            },
            onError = {
                val state = ListDataUiState<LyricsSearch>(false, it.errorMsg, isRefresh, listData = arrayListOf())
                lastKeyword = ""
                resultLiveData.value = state
            }
        )
    }

}
