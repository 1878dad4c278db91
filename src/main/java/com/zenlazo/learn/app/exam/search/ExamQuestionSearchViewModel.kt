/*
 * Drives the paged question search and the search history. search() queries the API through
 * request and publishes a ListDataUiState to searchResult. Each history method passes an action, a
 * success callback and an error callback to launchWithCache, and those callbacks update
 * historyList. A new search cancels the active job.
 */
package com.zenlazo.learn.app.exam.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState
class ExamQuestionSearchViewModel : BaseViewModel() {

    /**
     * Results per page; a full page means there may be more.
     */
    val pageSize = 15

    // 页码
    var page = 0

    /** 搜索任务 */
    var searchJob: Job? = null

    // 关键字
    var keyword = ""

    // 上一个搜索关键字
    var lastKeyword = ""

    // 搜索结果
    val searchResult = MutableLiveData<ListDataUiState<ExamQuestionSearch>>()

    // 搜索历史
    val historyList = MutableLiveData<ArrayList<ExamQuestionSearch>>()

    /**
     * 搜索题目
     * @param isRefresh Boolean
     */
    fun search(isRefresh: Boolean) {
        if (keyword.isEmpty()) {
            // A cleared query cancels any running search so that no late result shows up.
            searchJob?.takeIf { it.isActive }?.cancel()
            lastKeyword = ""
            page = 0
            // Publishes a failure with an empty message and an empty list, which clears the shown
            // results.
            searchResult.value = ListDataUiState(isSuccess = false, errMessage = "", isRefresh = isRefresh, listData = ArrayList())
            return
        }
        // A repeated refresh for the same keyword, such as a duplicate query event, does nothing,
        // but load-more still goes through.
        if (isRefresh && keyword == lastKeyword) {
            return
        }
        if (isRefresh) {
            page = 0
        }
        lastKeyword = keyword
        LogUtil.log("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page")
        searchJob?.takeIf { it.isActive }?.cancel()
        searchJob =
            request({
                getApiService().queryExams(UserSession.getCurrentUserId(), keyword, page, pageSize)
            }, {
                // Each success advances the page, so later loads ask for pages 0, 1, 2 and so on.
                page++
                // 设置原来的搜索关键字 以便结果使用
                for (search in it) {
                    search.keyword = keyword
                }
                // For example, 15 results set hasMore to true and 7 results set it to false; an
                // empty refresh also sets isFirstEmpty.
                searchResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            }, {
                // Forgets the keyword so that retrying the same refresh is not skipped by the
                // check above.
                lastKeyword = ""
                searchResult.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = ArrayList())
            })
    }

    /**
     * 搜索历史: kept on disk in a SolifyArrayList; each change below posts historyList again.
     */
    fun getHistory() {
        launchWithCache(GetHistoryInit, GetHistorySuccess(this), GetHistoryError)
    }

    fun addHistory(search: ExamQuestionSearch) {
        launchWithCache(AddHistoryAction(this, search), AddHistorySuccess(this), AddHistoryError)
    }

    fun deleteHistory(search: ExamQuestionSearch) {
        launchWithCache(DeleteHistoryAction(this, search), DeleteHistorySuccess(this), DeleteHistoryError)
    }

    fun clearHistory(list: List<ExamQuestionSearch>) {
        // Copies the list so that later changes to the caller's list do not alter what is removed.
        launchWithCache(ClearHistoryAction(this, ArrayList(list)), ClearHistorySuccess(this), ClearHistoryError)
    }

}
