/*
 * Loads kanji book categories, one category's books for the current user, and pages of a book's
 * kanji, posting each outcome to its own LiveData. The paged call builds its query from pageIndex,
 * pageSize and kanjiBookId and wraps results in ListDataUiState; pageIndex carries over between
 * paged calls.
 */
package com.zenlazo.learn.app.kanji.common

import app.result.ResultState
import app.ui.state.ListDataUiState
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import java.util.ArrayList
import java.util.HashMap

class KanjiBookViewModel : BaseViewModel() {

    /**
     * Zero-based page for the next request; a refresh resets it and only a successful page
     * advances it, so a failed load repeats that page.
     */
    var pageIndex = 0
    var kanjiBookId: String? = null

    val categories = MutableLiveData<ResultState<ArrayList<KanjiBookCategory>>>()

    fun getKanjiBookCategory() {
        request({ getApiService().findKanjiBookCategories() }, categories)
    }

    val kanjiBooks = MutableLiveData<ResultState<ArrayList<KanjiBook>>>()
    fun getKanjiBookList(categoryId: String) {
        request({
            getApiService().findKanjiBookSecondCategory(UserSession.getCurrentUserId(), categoryId)
        }, kanjiBooks)
    }

    val pageSize = 20
    val kanjiSearchResults = MutableLiveData<ListDataUiState<KanjiSearch>>()
    fun getKanjiBookKanjiList(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
        }
        val request = HashMap<String, String>()
        request["page"] = pageIndex.toString()
        request["size"] = pageSize.toString()
        // A null book id is sent as an empty string.
        request["kanjiBookId"] = kanjiBookId ?: ""
        // With pageSize 20, a 20-item page sets hasMore true and a 7-item page sets it false;
        // isFirstEmpty needs a refresh that returns nothing. Errors post an empty list with the
        // message.
        request({
            getApiService().findKanjiBookList(UserSession.getCurrentUserId(), request)
        }, onSuccess = {
            pageIndex++
            // A full page means more results may follow
            val kanjiBookKanjiListState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            kanjiSearchResults.setValue(kanjiBookKanjiListState)
        }, onError = {
            val kanjiBookKanjiListState = ListDataUiState<KanjiSearch>(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = ArrayList()
            )
            kanjiSearchResults.value = kanjiBookKanjiListState
        })
    }
}
