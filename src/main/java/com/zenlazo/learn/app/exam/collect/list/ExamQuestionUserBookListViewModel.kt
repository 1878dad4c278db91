/*
 * Holds the state of a paged list of the questions in one user book. getListData fetches a page by
 * book id, marks each result selected and editable, and posts a ListDataUiState to listState.
 * collectState receives the results of the row click listener's collect requests.
 */
package com.zenlazo.learn.app.exam.collect.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState
class ExamQuestionUserBookListViewModel : BaseViewModel() {

    /**
     * If null, an empty bookId is sent when loading and an empty book id when collecting.
     */
    var book: ExamQuestionUserBook? = null
    private val pageSize = 10
    /**
     * Zero-based index of the next page; it moves on only after a successful load, so a failed
     * load asks for the same page again.
     */
    private var page = 0
    val listState = MutableLiveData<ListDataUiState<ExamQuestionSearch>>()
    val collectState = MutableLiveData<CollectUiState2>()
    val editable = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["bookId"] = book?.objectId ?: ""
        request(
            {
                getApiService().findExamQuestionCollects(UserSession.getCurrentUserId(), params)
            },
            { data ->
                page += 1
                data.forEach {
                    // Every fetched question is already in this book, so each starts selected.
                    it.selected = true
                    // The current editable value, or false if it is unset, is copied at load time,
                    // so later changes do not reach items already loaded.
                    it.editable = editable.value?:false
                    LogUtil.log("${it.objectId} ${it.content}")
                }
                // hasMore is true only for a full page: 10 results give true and 7 give false.
                listState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = data.isEmpty(),
                    isFirstEmpty = isRefresh && data.isEmpty(),
                    hasMore = data.size == pageSize,
                    listData = data
                )
            },
            {
                // On failure page stays unchanged and an empty list is posted.
                listState.value = ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = it.errorMsg, listData = arrayListOf())
            }
        )
    }
}
