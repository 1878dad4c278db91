/*
 * Loads the current user's collected lyrics page by page and adds or removes single collects
 * through the API service, publishing the results as LiveData. A private page counter ties
 * successive getListData calls together. It restarts on refresh and moves forward only after a
 * successful load. Add and delete each publish an ActionState carrying the lyrics id, and on
 * failure the error message as well.
 */
package com.zenlazo.learn.app.lyrics.collect

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import state.ActionState
import app.ui.state.ListDataUiState
class LyricsCollectViewModel : BaseViewModel() {

    /**
     * Zero-based index of the next page to request, so a failed load retries the same page.
     */
    private var pageIndex = 0

    private val pageSize = 20

    val listState = MutableLiveData<ListDataUiState<LyricsSearch>>()

    val actionState = MutableLiveData<ActionState>()

    /**
     * This is read only when a page arrives, so later changes do not reach items that are already
     * loaded.
     */
    val editable = MutableLiveData<Boolean>()

    //添加收藏
    fun addLyricsCollect(lyricsId: String) {
        request({
            getApiService().addLyricsCollect(
                    lyricsId = lyricsId,
                    userId = UserSession.getCurrentUserId(),
            )
        }, {
            actionState.value = ActionState(true, true, lyricsId)
        }, {
            actionState.value = ActionState(lyricsId, it.errorMsg, false, false)
        })
    }

    //取消收藏
    fun deleteLyricsCollect(lyricsId: String) {
        request({
            getApiService().deleteLyricsCollect(
                    lyricsId = lyricsId,
                    userId = UserSession.getCurrentUserId(),
            )
        }, {
            actionState.value = ActionState(true, false, lyricsId)
        }, {
            actionState.value = ActionState(lyricsId, it.errorMsg, false, true)
        })
    }


    /**
     *
     * 查询数据
     *
     * @param isRefresh 是否刷新 否移动到底部时再刷新
     */
    fun getListData(isRefresh: Boolean) {

        if (isRefresh) {
            // A refresh drops the pages already counted and starts again from the first page.
            pageIndex = 0
        }

        // On success every item is marked selected, and isFirstEmpty is set only for an empty
        // refresh. hasMore is true only for a full page: 20 rows give true and 13 give false. On
        // error the list is empty, carries the message, and the counter stays put.
        request(executor = {
            getApiService().listLyricsCollects(pageIndex, pageSize, UserSession.getCurrentUserId())
        }, onSuccess = {
            pageIndex++
            it.forEach { line ->
                line.selected = true
                // A null value is treated as not editable.
                line.editable = editable.value ?: false
                LogUtil.log("${line.objectId} ${line.name}")
            }
            listState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    listData = it,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    hasMore = it.size == pageSize,
            )
        }, onError = {
            listState.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
            )
        })
    }
}
