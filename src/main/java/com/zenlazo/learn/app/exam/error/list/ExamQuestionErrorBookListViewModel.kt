/*
 * Loads the error book's questions page by page and publishes each result through listResult as a
 * ListDataUiState. getListData builds page, size and bookId parameters and sends them through
 * requestErrorBookList inside request. On success it advances pageIndex, stamps each item's
 * editable flag from editMode and reports whether more pages may follow; errorBook should be set
 * before the first load.
 */
package com.zenlazo.learn.app.exam.error.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState
class ExamQuestionErrorBookListViewModel : BaseViewModel() {

    /**
     * This zero-based page counter is reset on refresh and advanced only after a successful
     * response, so a failed load asks for the same page again.
     */
    private var pageIndex = 0

    var errorBook: ExamQuestionErrorBook? = null

    private val pageSize = 10

    val listResult = MutableLiveData<ListDataUiState<ExamQuestionSearch>>()

    val editMode: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) pageIndex = 0

        val params = hashMapOf<String, String>()
        params["page"] = pageIndex.toString()
        params["size"] = pageSize.toString()
        // A null errorBook sends an empty bookId.
        params["bookId"] = errorBook?.objectId ?: ""
        // hasMore is true only when a full page of 10 arrives. For example, 10 items lead to
        // another page and 7 end the list. On error, listData is empty and hasMore is false.
        request(
            executor = {
                requestErrorBookList(params)
            },
            onSuccess = {
                pageIndex++
                it.forEach {
                    // If editMode was never set, items default to not editable.
                    it.editable = editMode.value ?: false
                    LogUtil.log("${it.objectId} ${it.content}")
                }
                listResult.value = ListDataUiState(
                    isSuccess = true, isRefresh = isRefresh, isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize, listData = it,
                    isFirstEmpty = isRefresh && it.isEmpty()
                )
            },
            onError = {
                listResult.value = ListDataUiState(
                    isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh,
                    isEmpty = false, hasMore = false, isFirstEmpty = false,
                    listData = arrayListOf()
                )
            }
        )
    }

}
