/*
 * Pages through the current user's word notes and deletes single notes. getListData publishes each
 * page, or an empty failed state from GetListDataError, on searchResult. deleteWordNote passes the
 * server call, the two callbacks and a local clearing step to requestWithCache.
 */
package com.zenlazo.learn.app.dict.note

import app.ui.state.ListDataUiState
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.requestWithCache
import com.zenlazo.learn.common.ext.util.LogUtil

class DictWordNoteListViewModel : BaseViewModel() {

    /** 从第几页开始 */
    var pageIndex = 0
    /** 每页多少条数据 */
    val pageSize = 20
    /** 单词搜索列表 */
    val searchResult = MutableLiveData<ListDataUiState<DWordSearch>>()
    /** 是否可以编辑 */
    val editable =  MutableLiveData<Boolean>()

    /**
     * On refresh, pageIndex goes back to 0. Otherwise the request asks for the page after the last
     * successful load, because pageIndex only advances on success.
     */
    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
        }
        val params = HashMap<String, String>()
        params["page"] = pageIndex.toString()
        params["size"] = pageSize.toString()
        params["userId"] = UserSession.getCurrentUserId()

        // hasMore is true only when a full page comes back: 20 items keeps paging going, while 7
        // ends it. isFirstEmpty is set only when a refresh returns nothing.
        request(
            executor = { fetchNoteList(params) },
            onSuccess = { list ->
                pageIndex++
                for (dWordSearch in list) {
                    dWordSearch.selected = true
                    // editable is read when the response arrives and falls back to false if it was
                    // never set, so rows loaded earlier keep the value they got then.
                    dWordSearch.editable = editable.value ?: false
                    LogUtil.log("${dWordSearch.objectId} ${dWordSearch.word}")
                }
                val hasMore = list.size == pageSize
                val isEmpty = isRefresh && list.isEmpty()
                searchResult.value = ListDataUiState(true, "", isRefresh, list.isEmpty(), hasMore, isEmpty, list)
            },
            onError = GetListDataError(isRefresh, this)
        )
    }

    private suspend fun fetchNoteList(params: HashMap<String, String>) = getApiService().listWordNotes(
        UserSession.getCurrentUserId(), params)

    private suspend fun deleteNoteRequest(params: HashMap<String, String>) = getApiService().deleteWordNote(
        UserSession.getCurrentUserId(), params)

    /**
     * Deletes the note of [wordId] on the server, then clears it in the local copy; the result is
     * published on appViewModel.noteDeletes.
     */
    fun deleteWordNote(wordId: String) {
        requestWithCache(
            { deleteNoteRequest(hashMapOf("wordId" to wordId)) },
            DeleteWordNoteSuccess(wordId),
            DeleteWordNoteError(wordId),
            { clearNoteRemark(wordId) }
        )
    }

    /** Clear the note field for the word in local database */
    private suspend fun clearNoteRemark(wordId: String): Boolean {
        val dao = AppDatabase.getInstance().dWordDao()
        // A word missing from the local database is skipped, and the method still returns true.
        dao.getWordById(wordId)?.let { word ->
            word.note = ""
            dao.updateWord(word)
        }
        return true
    }

}
