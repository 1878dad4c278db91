/*
 * Sends batch word requests for the current user to the API and publishes their outcomes through
 * LiveData state holders that a screen can observe. Each public method builds a string map of
 * parameters and passes an API call to request, together with a state holder and a loading
 * message.
 */
package com.zenlazo.learn.app.dict.common

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import app.result.ResultState
class DWordCollectViewModel: BaseViewModel() {

    val patchCollectState = MutableLiveData<ResultState<Any>>()
    /**
     * Receives the list of DWordSearch entries returned by patchCollectFind.
     */
    val patchCollectFindState = MutableLiveData<ResultState<ArrayList<DWordSearch>>>()
    val patchCollectToUserBookState = MutableLiveData<ResultState<Any>>()

    /** 批量收藏（结果与添加到生词本共用同一个状态） */
    fun patchCollect(word: String, wordSearch: String) {
        val map = HashMap<String, String>()
        // The keys "w" and "wds" carry the word and search strings unchanged.
        map["w"] = word
        map["wds"] = wordSearch
        // The user id is read inside the executor, so it is taken when the call runs.
        request(
            executor = { getApiService().addWordCollectPatchDefault(UserSession.getCurrentUserId(), map) },
            uiState = patchCollectToUserBookState,
            loadingMessage = "正在添加中……"
        )
    }

    /** 批量查找单词 */
    fun patchCollectFind(word: String) {
        val map = hashMapOf("w" to word)
        request(
            executor = { getApiService().findWordsPatch(UserSession.getCurrentUserId(), map) },
            uiState = patchCollectFindState,
            loadingMessage = "正在查找单词……"
        )
    }

    /** 批量收藏,并添加到生词本 */
    fun patchCollectToUserBook(bookId: String, word: String, wordSearch: String) {
        val map = HashMap<String, String>()
        // Only the extra "b" book id key differs from the map that patchCollect builds.
        map["b"] = bookId
        map["w"] = word
        map["wds"] = wordSearch
        request(
            executor = {
                getApiService().addWordCollectPatch(UserSession.getCurrentUserId(), map)
            },
            uiState = patchCollectToUserBookState,
            loadingMessage = "正在添加中……"
        )
    }

}
