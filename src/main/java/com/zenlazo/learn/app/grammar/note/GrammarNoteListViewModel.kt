/*
 * Loads the current user's grammar notes page by page into listData and deletes single notes.
 * Delete outcomes are published on the app-wide noteDeletes rather than on this view model. A
 * refresh resets the page counter, and each successful load advances it by one, so later calls
 * fetch the next page.
 */
package com.zenlazo.learn.app.grammar.note

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import app.ui.state.ListDataUiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.network.AppException

class GrammarNoteListViewModel : BaseViewModel() {

    val listData = MutableLiveData<ListDataUiState<GrammarSearch>>()
    /**
     * Holds the page sent with the next request. It is reset to 0 on refresh and incremented only
     * after a successful load, so a failed load retries the same page.
     */
    private var pageIndex = 0
    private val pageSize = 20

    val editMode = MutableLiveData<Boolean>()


    fun getListData(refresh: Boolean) {
        if (refresh) {
            pageIndex = 0
        }
        val params = HashMap<String, String>()
        params["page"] = pageIndex.toString()
        params["size"] = pageSize.toString()
        params["userId"] = UserSession.getCurrentUserId()

        // A page of exactly 20 items sets hasMore, while a shorter page (for example 7 items) ends
        // paging. An empty result on refresh is flagged isFirstEmpty. On error an empty list is
        // posted with hasMore false.
        request({
            apiService.listGrammarNotes(userId = UserSession.getCurrentUserId(), map = params)
        }, onSuccess = { response ->
            pageIndex++
            response.forEach {
                // Every loaded item is marked selected. It is made editable only if editMode is
                // true at load time; items count as not editable while editMode has no value.
                it.selected = true
                it.editable = editMode.value ?: false
                LogUtil.log("${it.objectId} ${it.grammar}")
            }
            listData.value = ListDataUiState(
                true, "",
                refresh,
                isEmpty = response.isEmpty(),
                hasMore = response.size == pageSize,
                isFirstEmpty = refresh && response.isEmpty(),
                listData = response
            )
        }, onError = {
            listData.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = refresh,
                isEmpty = false, hasMore = false, isFirstEmpty = false, listData = arrayListOf())
        })
    }

    /**
     * 删除
     */
    private suspend fun deleteNoteRequest(params: HashMap<String, String>) = apiService.deleteGrammarNote(userId = UserSession.getCurrentUserId(), map = params)

    private fun onDeleteSuccess(id: String, result: Any) {
        // Both outcomes go to the shared noteDeletes, keyed by the note id, so any observer of it
        // can react to that particular note. The result argument is not read.
        appViewModel.noteDeletes.value = NoteResult(id, "")
    }

    private fun onDeleteError(id: String, it: AppException) {
        // Failure adds the error message and a false flag to the same id.
        appViewModel.noteDeletes.value = NoteResult(id, "", it.errorMsg, false)
    }

    /**
     * Deletes the note of [id]; the outcome is broadcast through onDeleteSuccess / onDeleteError.
     */
    fun deleteNote(id: String) {
        // The id is sent as the "grammarId" value and is captured by both callbacks, so each
        // outcome reports which note it concerns.
        request({ deleteNoteRequest(hashMapOf("grammarId" to id)) }, { onDeleteSuccess(id, it) }, { onDeleteError(id, it) })
    }
}
