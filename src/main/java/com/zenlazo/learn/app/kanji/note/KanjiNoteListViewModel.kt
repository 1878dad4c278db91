/*
 * Loads the current user's kanji notes page by page, publishes each result as a ListDataUiState,
 * and deletes notes by id. The page counter advances only after a successful load, so a refresh
 * restarts at page 0 and each later call fetches the next page.
 */
package com.zenlazo.learn.app.kanji.note

import androidx.lifecycle.MutableLiveData
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil

class KanjiNoteListViewModel : BaseViewModel() {

    val listResult = MutableLiveData<ListDataUiState<KanjiSearch>>()

    /**
     * Copied into every loaded item; changing it does not update items already fetched.
     */
    val editable = MutableLiveData<Boolean>()

    //页码
    var page = 0

    //每页几条
    val pageSize = 20


    fun getListData(isRefresh: Boolean) {
        //设置页码
        if (isRefresh) {
            page = 0
        }
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["size"] = pageSize.toString()
        map["userId"] = UserSession.getCurrentUserId()
        //请求并处理结果
        request({
            getApiService().listKanjiNotes(UserSession.getCurrentUserId(), map)
        }, {
            //请求成功
            page++
            it.forEach { item ->
                item.selected = true
                item.editable = editable.value ?: false
                LogUtil.log(item.objectId + " " + item.kanji)
            }
            // A full page means more may follow: with pageSize 20, a result of 20 items gives
            // hasMore true and 13 items gives false. isFirstEmpty is true only for an empty
            // refresh.
            listResult.value =
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    listData = it,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = (isRefresh && it.isEmpty())
                )
        }, {
            // page stays unchanged on failure, so a retry asks for the same page.
            listResult.value =
                ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf())
        })
    }

    fun deleteNote(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        //删除后通过全局结果通知
        request({
            getApiService().deleteKanjiNote(UserSession.getCurrentUserId(), map)
        }, {
            // Success and failure both go to appViewModel.noteDeletes rather than to this view
            // model, so any observer of it can react.
            appViewModel.noteDeletes.value = NoteResult(id, "")
        }, {
            appViewModel.noteDeletes.value = NoteResult(id, "", it.errorMsg, false)
        })
    }
}
