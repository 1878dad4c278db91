/*
 * Holds the paging state and LiveData for the items collected in one kanji book. loadList builds
 * page, size and book id params and fetches them through the request helper. It then publishes the
 * result in listLiveData. currentBook should be set first, or an empty book id is sent.
 * collectState is written by the click listener, and editable seeds each loaded item's edit flag.
 */
package com.zenlazo.learn.app.kanji.collect.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil

class KanjiUserBookListViewModel : BaseViewModel() {

    var page = 0

    val pageSize = 20

    //当前选中的单词本
    var currentBook:KanjiUserBook? = null

    val listLiveData = MutableLiveData<ListDataUiState<KanjiSearch>>()

    val collectState = MutableLiveData<CollectUiState2>()

    val editable = MutableLiveData<Boolean>()

    fun loadList(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh restarts from page 0; otherwise the counter left by the last successful
            // load is used.
            page = 0
        }
        val params: HashMap<String, String> = HashMap()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        params["kanjiBookId"] = currentBook?.objectId ?: ""
        request({ getApiService().findKanjiCollects(UserSession.getCurrentUserId(),params) },
            {
                // The page advances only on success, so a failed load retries the same page.
                page++
                it.forEach { item ->
                    item.selected = true //单词本页面默认都是选中状态
                    item.editable = editable.value ?: false
                    LogUtil.log(item.objectId+" "+item.kanji)
                }
                // hasMore is true only for a full page: 20 items gives true, 13 gives false.
                listLiveData.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            }, {
                // On failure, reports the error message and refresh flag with an empty list.
                listLiveData.value = ListDataUiState(
                    false,
                    it.errorMsg,
                    isRefresh,
                    false,
                    false,
                    false,
                    ArrayList()
                )
            })
    }
}
