/*
 * Holds the error book screen's state as LiveData: a paged list of books, the loaded paper of one
 * book, and the last deleted book. Paging state lives in pageIndex, which loadUserBooks resets on
 * refresh and advances after each successful page.
 */
package com.zenlazo.learn.app.exam.error.book

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import app.result.ResultState
import app.ui.state.ListDataUiState
class ExamQuestionErrorBookViewModel : BaseViewModel() {

    /**
     * Each value holds one page plus flags that tell the view whether to replace or append, and
     * whether more pages exist.
     */
    val bookListResult = MutableLiveData<ListDataUiState<ExamQuestionErrorBook>>()
    val paperResult = MutableLiveData<ResultState<ExamPaperReport>>()
    /**
     * Set by deleteUserBookSuccess with the book just removed on the server, for observers to drop
     * from the list.
     */
    val deletedBook = MutableLiveData<ExamQuestionErrorBook>()

    /**
     * Loads the questions of one error book as a paper; the result goes to paperResult.
     */
    fun getPaper(bookId: String) {
        request({ getErrorBookExamQuestion(hashMapOf("bookId" to bookId)) }, paperResult, loadingMessage = "正在加载试题，请稍后…")
    }

    /**
     * 删除错题本; the deleted book goes to deletedBook.
     */
    fun deleteUserBook(userBook: ExamQuestionErrorBook) {
        request({ deleteUserBook(hashMapOf("bookId" to userBook.objectId)) }, deleteUserBookSuccess(this, userBook), deleteUserBookError)
    }

    /**
     * Index of the next page to request, counted from zero.
     */
    private var pageIndex = 0
    private val pageSize = 20

    /**
     * A refresh restarts at page 0; otherwise the request asks for the page after the last
     * successful one.
     */
    fun loadUserBooks(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
        }
        request({
            getApiService()
                .findExamErrorBooks(pageIndex, pageSize, UserSession.getCurrentUserId())
        }, {
            // Advanced only on success, so a failed load retries the same page. With pageSize 20,
            // a page of 20 books sets hasMore to true and moves pageIndex to 1, while a page of 7
            // sets hasMore to false.
            pageIndex++
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            bookListResult.value = listData
        }, {
            // The failure state carries an empty list and the error text, and pageIndex stays
            // where it was.
            val listData = ListDataUiState<ExamQuestionErrorBook>(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            bookListResult.value = listData
        })
    }
}
