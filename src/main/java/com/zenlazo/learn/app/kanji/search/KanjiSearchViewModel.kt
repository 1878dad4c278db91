/*
 * Holds the search query state and runs the kanji search request. An empty keyword cancels any
 * running request and posts an empty, unsuccessful state. Any other keyword cancels the previous
 * job and requests results for the current user. Success or failure is posted to kanjiListData.
 * lastKeyword blocks a repeated refresh for the same keyword, and it is reset on failure so the
 * search can be retried.
 */
package com.zenlazo.learn.app.kanji.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import app.ui.state.ListDataUiState
class KanjiSearchViewModel : BaseViewModel() {

    var page = 0

    /**
     * Kept so a newer search, or clearing the query, can cancel a request still in flight.
     */
    var searchJob: Job? = null

    var keyword = ""

    /**
     * Keyword of the last search that started or succeeded. It is empty after a clear or a
     * failure.
     */
    var lastKeyword = ""

    val kanjiListData = MutableLiveData<ListDataUiState<KanjiSearch>>()

    fun search(isRefresh: Boolean) {
        if (keyword.isEmpty()) {
            //清空
            searchJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            // isSuccess false with an empty errMessage and an empty list stands for cleared input
            // rather than an error.
            val state = ListDataUiState<KanjiSearch>(
                isSuccess = false,
                errMessage = "",
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            lastKeyword = ""
            page = 0
            kanjiListData.value = state

        } else {

            // Example: typing 山 triggers search(true), then pressing the search key calls
            // search(true) again for 山. The second call returns here.
            if (isRefresh && lastKeyword == keyword) {
                return
            }
            if (isRefresh) {
                page = 0
            }
            // Set before the request finishes, so a duplicate refresh is blocked even while the
            // first request is still pending.
            lastKeyword = keyword
            LogUtil.log("开始搜索 isRefresh = ${isRefresh} keyword = ${keyword} page = ${page}")
            searchJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            // The request sends only the user id and keyword; page is not part of it. Success
            // always reports hasMore = false.
            searchJob = request({ apiService.queryKanji(UserSession.getCurrentUserId(), keyword) },
                { data ->
                    page++
                    kanjiListData.value = ListDataUiState<KanjiSearch>(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = data.isEmpty(),
                        hasMore = false,
                        isFirstEmpty = isRefresh && data.isEmpty(),
                        listData = data
                    )
                }, {
                val state = ListDataUiState<KanjiSearch>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
                // Clearing lastKeyword lets a later refresh with the same keyword pass the check
                // above and retry.
                lastKeyword = ""
                kanjiListData.value = state
            })
        }

    }

}
