/*
 * Fetches wordbook categories, second-level wordbook lists, single wordbooks and paged word lists
 * for the current user, and publishes each result to its own LiveData. The first three calls hand
 * their LiveData directly to request. The paged call keeps a page counter and builds the
 * ListDataUiState itself.
 */
package com.zenlazo.learn.app.word.plan.wordbook.common

import app.result.ResultState
import app.ui.state.ListDataUiState
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

class WordbookViewModel : BaseViewModel() {
    /**
     * Read by getWordbookWordList on every call, so set it before loading words.
     */
    var wordbookId: String? = null
    val wordbookCategoryData = MutableLiveData<ResultState<ArrayList<WordbookCategory>>>()
    val wordbookListData = MutableLiveData<ResultState<ArrayList<Wordbook>>>()
    val wordbookData = MutableLiveData<ResultState<Wordbook>>()

    private val pageSize = 20
    val wordSearchData = MutableLiveData<ListDataUiState<DWordSearch>>()
    /**
     * Zero-based index of the next page to request.
     */
    private var page = 0

    fun getWordbookCategory() {
        request({
            getApiService().findWordbookCategories(UserSession.getCurrentUserId())
        }, wordbookCategoryData)
    }

    fun getWordbookList(categoryId: String) {
        request({
            getApiService().findWordbookSecondCategory(categoryId, UserSession.getCurrentUserId())
        }, wordbookListData)
    }

    fun getWordbook(bookId: String) {
        request({
            getApiService().findWordbook(bookId, UserSession.getCurrentUserId())
        }, wordbookData)
    }

    fun getWordbookWordList(isRefresh: Boolean) {
        // A refresh restarts from the first page, so paging begins again.
        if (isRefresh) page = 0
        val params = hashMapOf<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["wordbookId"] = wordbookId ?: ""
        request({
            getApiService().findWordbookList(UserSession.getCurrentUserId(), params)
        }, {
            // The page advances only on success. A full page of 20 sets hasMore; a page of 13 does
            // not.
            page++
            wordSearchData.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, {
            // On failure the page is left unchanged, so the next call asks for the same page
            // again.
            wordSearchData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }

}
