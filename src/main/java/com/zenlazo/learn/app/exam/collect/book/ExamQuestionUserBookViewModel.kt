/*
 * Holds the book list and update results for the collection book screens. getUserBookData fetches
 * all books in one call and posts success or failure to listState. updateUserBook sends name, id
 * and def as a string map and lets request post the result to updateState. deleteUserBook reports
 * through callback objects and the app-wide event instead of its own LiveData.
 */
package com.zenlazo.learn.app.exam.collect.book

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import app.result.ResultState
import app.ui.state.ListDataUiState
class ExamQuestionUserBookViewModel : BaseViewModel() {

    val listState = MutableLiveData<ListDataUiState<ExamQuestionUserBook>>()

    val updateState = MutableLiveData<ResultState<ExamQuestionUserBook>>()


    /**
     * 获取收藏本，不分页
     */
    fun getUserBookData() {
        request({
            getApiService().findExamQuestionUserBooks(UserSession.getCurrentUserId())
        }, {
            // Paging is off: isRefresh and hasMore are false here, and isEmpty follows the
            // returned list.
            listState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isEmpty(),
                hasMore = false,
                isFirstEmpty = false,
                listData = it
            )
        }, {
            // Failure posts an empty list carrying the error message.
            listState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf()
            )
        })
    }

    fun updateUserBook(userBook: ExamQuestionUserBook) {
        val map = HashMap<String, String>()
        map["name"] = userBook.name
        map["bookId"] = userBook.objectId
        // def is sent as its decimal text, e.g. 1 becomes "1".
        map["def"] = userBook.def.toString()
        request({
            getApiService().updateExamQuestionUserBook(UserSession.getCurrentUserId(), map)
        }, updateState)
    }

    /**
     * 删除收藏本; the deleted book goes to the app-wide examUserBookDeleteEvent.
     */
    fun deleteUserBook(userBook: ExamQuestionUserBook) {
        request(deleteUserBookBlock(hashMapOf("bookId" to userBook.objectId)), DeleteUserBookSuccess(userBook), DeleteUserBookError)
    }
}
