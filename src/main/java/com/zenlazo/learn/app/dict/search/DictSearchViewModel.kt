/*
 * Holds a dictionary search screen's state and runs paged keyword searches against the API,
 * publishing each outcome in resultState. Callers set keyword, then call search(true) for a fresh
 * query or search(false) for the next page. page counts the pages already loaded and advances only
 * on success. Search history is loaded, added, deleted and cleared through launchWithCache, using
 * helper actions and listeners built with this view model.
 */
package com.zenlazo.learn.app.dict.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState
/**
 * 搜索VM
 */
class DictSearchViewModel : BaseViewModel() {

    /**
     * A page of 15 or more results sets hasMore, so a full page means another may follow.
     */
    val pageSize = 15

    // 查询页数
    var page = 0

    // 搜索任务
    var searchJob: Job? = null

    // 筛选语言
    var language = sp("shared_file_config_all").getInt("key_dict_search_lang", 0)

    // 关键词
    var keyword: String = ""
    /**
     * The keyword of the last search sent; a refresh with the same keyword is skipped.
     */
    var lastKeyword: String = ""
    val resultState = MutableLiveData<ListDataUiState<DWordSearch>>()
    val wordList = MutableLiveData<ArrayList<DWordSearch>>()


    /**
     * 搜索
     */
    fun search(isRefresh : Boolean, lang : Int= language) {
        // An empty keyword cancels any running search, resets paging and posts an empty, failed
        // state with a blank message instead of querying.
        if (this.keyword.isNullOrEmpty()){
            searchJob?.takeIf { it.isActive }?.cancel()
            val resultData = ListDataUiState(isSuccess = false, errMessage = "", isRefresh = isRefresh, listData = ArrayList<DWordSearch>())
            lastKeyword = ""
            page = 0
            resultState.value = resultData
            return
        }
        //搜索语言发生更改时重置页码
        if (language != lang){
            // Clearing lastKeyword lets the duplicate check pass, so a language change re-runs
            // even the same keyword from page 0.
            lastKeyword = ""
            page = 0
        }
        //搜索重复
        if (isRefresh && lastKeyword == keyword) return
        //刷新
        if (isRefresh) page = 0

        // This is recorded before the request, so a repeated refresh is dropped even if this
        // request later fails.
        lastKeyword = keyword
        language = lang
        LogUtil.log("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page lang = $lang")
        //搜索回调
        searchJob?.takeIf { it.isActive }?.cancel()
        // A running search is cancelled first, so an older response cannot overwrite a newer one.
        // Example: page 0 returns 15 items, so page becomes 1 and hasMore is true; a later
        // search(false) then asks for page 1.
        searchJob = request(
            executor = { apiService.queryWords(UserSession.getCurrentUserId(), keyword, page, pageSize) },
            onSuccess = {
                page++
                resultState.value = ListDataUiState(isSuccess = true, isRefresh = isRefresh, isEmpty = it.isEmpty(), hasMore = it.size >= pageSize, listData = it)
            },
            onError = {
                resultState.value = ListDataUiState(isSuccess = false, errMessage = it.message ?: "", isRefresh = isRefresh, listData = ArrayList<DWordSearch>())
            })
    }

    /**
     * Loads the saved search history (verb searches keep their own) into [wordList].
     */
    fun getHistory(isVerb: Boolean) =
        launchWithCache(HistoryListProvider(isVerb), HistoryLoadedListener(this), HistoryLoadErrorListener)

    fun addHistory(search: DWordSearch) =
        launchWithCache(AddHistoryAction(this, search), AddHistorySuccessListener(this), AddHistoryErrorListener)

    fun deleteHistory(search: DWordSearch) =
        launchWithCache(DeleteHistoryAction(this, search), DeleteHistorySuccessListener(this), DeleteHistoryErrorListener)

    fun clearHistory(list: List<DWordSearch>) =
        launchWithCache(ClearHistoryAction(this, list), ClearHistorySuccessListener(this), ClearHistoryErrorListener)
}
