/*
 * Drives paged grammar search and the search history. search cancels any running query and starts
 * a paged request for the current keyword, publishing each page as a ListDataUiState. Each history
 * method hands a block, a success handler and an error handler to launchWithCache. The blocks
 * mutate historyList in place, and the success handlers re-post it so observers update.
 */
package com.zenlazo.learn.app.grammar.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState
class GrammarSearchViewModel : BaseViewModel() {

    /**
     * A returned page of exactly this size means more results may exist.
     */
    private val pageSize = 15
    /**
     * Index of the next page to request. It advances only after a page succeeds.
     */
    var page = 0
    var keyword = ""
    // keyword of the last started search, used to skip repeated refreshes
    private var lastKeyword = ""

    val searchResult = MutableLiveData<ListDataUiState<GrammarSearch>>()
    val historyList = MutableLiveData<ArrayList<GrammarSearch>>()

    private var searchJob: Job? = null

    fun search(isRefresh: Boolean) {
        // An empty keyword cancels the running query, resets paging and publishes an empty,
        // unsuccessful state with a blank message, so the list clears.
        if (keyword.isEmpty()) {
            searchJob?.apply {
                if (isActive) cancel()
            }
            lastKeyword = ""
            page = 0
            searchResult.value = ListDataUiState(isSuccess = false, errMessage = "", isRefresh = isRefresh, listData = arrayListOf())
            return
        }
        // A refresh for the keyword already searched is ignored, while load-more calls pass
        // through.
        if (isRefresh && lastKeyword == keyword) return
        if (isRefresh) {
            page = 0
        }
        lastKeyword = keyword
        LogUtil.log("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page")
        // Only one query runs at a time: an active earlier query is cancelled before the new one
        // starts.
        searchJob?.apply {
            if (isActive) cancel()
        }
        // On success, 15 items gives hasMore true and advances page by one, while 7 items gives
        // hasMore false. On error, lastKeyword is cleared so that refreshing the same keyword can
        // retry.
        searchJob = request(executor = {
            getApiService().queryGrammar(UserSession.getCurrentUserId(), keyword, page, pageSize)
        }, onSuccess = { pageResult ->
            page++
            for (item in pageResult) {
                // Each result carries the keyword so the adapter can highlight it.
                item.keyword = keyword
            }
            searchResult.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = pageResult.isEmpty(),
                hasMore = pageResult.size == pageSize,
                isFirstEmpty = isRefresh && pageResult.isEmpty(),
                listData = pageResult
            )
        }, onError = {
            lastKeyword = ""
            searchResult.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }

    fun getHistory() = launchWithCache(GetHistoryBlock, GetHistorySuccess(this), GetHistoryError)

    /**
     * The block returns Unit?, so it is wrapped to return Unit, matching the parameter type of
     * AddHistorySuccess.
     */
    fun addHistory(search: GrammarSearch) =
        launchWithCache({ AddHistoryBlock(this, search)(); Unit }, AddHistorySuccess(this), AddHistoryError)

    fun deleteHistory(search: GrammarSearch) =
        launchWithCache(DeleteHistoryBlock(this, search), DeleteHistorySuccess(this), DeleteHistoryError)

    fun clearHistory(list: List<GrammarSearch>) =
        launchWithCache(ClearHistoryBlock(this, list), ClearHistorySuccess(this), ClearHistoryError)
}
