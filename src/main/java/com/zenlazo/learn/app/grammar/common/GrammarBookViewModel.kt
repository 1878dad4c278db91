/*
 * Loads grammar-book data through the shared request helper. Categories and the books of one
 * category are single requests whose ResultState goes straight into LiveData. A book's grammars
 * are loaded page by page, and each result is wrapped in a ListDataUiState. Set grammarBookId
 * before paging, and refresh with isRefresh true before loading more.
 */
package com.zenlazo.learn.app.grammar.common

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import app.ui.state.ListDataUiState
import app.result.ResultState
class GrammarBookViewModel : BaseViewModel() {

    /**
     * Zero-based index of the next page to fetch. It only moves forward on success, so a failed
     * load-more asks for the same page again.
     */
    var page = 0

    /**
     * Sent as the grammarBookId parameter; an empty string is sent while it is null.
     */
    var grammarBookId: String? = null

    val grammarBookCategories = MutableLiveData<ResultState<ArrayList<GrammarBookCategory>>>()

    val grammarBooks = MutableLiveData<ResultState<ArrayList<GrammarBook>>>()

    /**
     * Also sets hasMore: only a full page of 20 items means more may follow.
     */
    val pageSize = 20
    val grammarSearchState = MutableLiveData<ListDataUiState<GrammarSearch>>()

    /**
     * 获取语法书分类
     */
    fun getGrammarBookCategory() {
        request(uiState = grammarBookCategories, executor = {
            apiService.findGrammarBookCategories()
        })
    }

    /**
     * 获取语法书分类下的语法集合
     * @param categoryId 语法书分类ID
     */
    fun getGrammarBookList(categoryId: String) {
        request(uiState = grammarBooks, executor = {
            apiService.findGrammarBooksBySecondCategory(categoryId)
        })
    }

    /**
     * 获取语法书中的语法
     */
    fun getGrammarBookGrammarList(isRefresh: Boolean) {
        // A refresh starts again from page 0; a load-more uses the page left by the last success.
        if (isRefresh) {
            page = 0
        }
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["grammarBookId"] = grammarBookId ?: ""
        request({ apiService.findGrammarBookGrammars(UserSession.getCurrentUserId(), params) }, { data: ArrayList<GrammarSearch> ->
            page++
            val state = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = data.isEmpty(),
                hasMore = data.size == pageSize,
                isFirstEmpty = isRefresh && data.isEmpty(),
                listData = data
            )
            // Example: a refresh returning 20 items makes page 1 with hasMore true; returning 7
            // gives hasMore false; returning 0 sets isFirstEmpty.
            grammarSearchState.value = state
        }, { error ->
            val state = ListDataUiState(
                isSuccess = false,
                errMessage = error.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<GrammarSearch>()
            )
            // A failure posts an empty list with the error message and leaves page unchanged.
            grammarSearchState.value = state
        })
    }
}
