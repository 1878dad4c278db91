/*
 * Loads the current user's own lyrics page by page and deletes them by id, publishing results
 * through LiveData. getListData and the delete path both go through request. Paging depends on
 * page, which only this class changes. The delete success and error handlers are separate classes
 * that write back into deleteState.
 */
package com.zenlazo.learn.app.lyrics.mine

import state.ActionState
import app.ui.state.ListDataUiState
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * 我的歌词收藏的 ViewModel
 */
class LyricsMineViewModel : BaseViewModel() {

    /**
     * Index of the next page to fetch. It is reset on refresh and advanced only after a successful
     * load.
     */
    private var page = 0
    private val pageSize = 20

    // 歌词列表
    val listResult = MutableLiveData<ListDataUiState<LyricsSearch>>()
    val deleteState = MutableLiveData<ActionState>() // 删除状态
    val editable = MutableLiveData<Boolean>() // 是否可编辑

    // 获取歌词一览
    fun getListData(isRefresh: Boolean) {
        // A refresh restarts at page 0. Otherwise the stored page continues, and after a failure
        // that page is retried.
        if (isRefresh) page = 0
        request(
            executor = { getApiService().listLyricsUser(page, pageSize, UserSession.getCurrentUserId()) },
            onSuccess = {
                page++
                it.forEach { e ->
                    e.selected = true
                    // Each item copies editable as it is at load time, defaulting to false when
                    // unset. Items already loaded keep their old value if editable changes later.
                    e.editable = editable.value ?: false
                    LogUtil.log("""${e.objectId} ${e.name}""")
                }
                listResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            },
            onError = {
                listResult.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            }
        )
    }

    // 删除自制歌词
    fun deleteLyricsCollect(lyricsId: String) {
        // Both handlers get the lyricsId so that observers of deleteState can tell which row the
        // result belongs to.
        request(
            { deleteLyricsCollectRequest(lyricsId) },
            DeleteLyricsCollectSuccess(lyricsId, this),
            DeleteLyricsCollectError(lyricsId, this)
        )
    }
}
