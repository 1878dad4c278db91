/*
 * Loads pages of notes into listResult as a ListDataUiState and posts delete outcomes to the
 * shared noteDeletes, which screens observe instead of a local LiveData. Callers must call
 * getListData with isRefresh true before paging on, since currentPage carries over between calls.
 */
package com.zenlazo.learn.app.exam.note

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.network.AppException
import app.ui.state.ListDataUiState
/**
 * Pages through the current user's exam question notes and deletes single notes, reporting delete
 * results through the app-wide noteDeletes.
 */
class ExamQuestionNoteListViewModel: BaseViewModel() {

    /**
     * Zero-based index of the next page to request; it grows only after a successful load, so a
     * failed load retries the same page.
     */
    var currentPage = 0
    val pageSize = 20
    val listResult: MutableLiveData<ListDataUiState<ExamQuestionSearch>> = MutableLiveData()
    val editMode = MutableLiveData<Boolean>()

    fun getListData(isRefresh: Boolean){
        if (isRefresh) {
            currentPage = 0
        }
        val map = HashMap<String, String>()
        map["page"] = currentPage.toString()
        map["size"] = pageSize.toString()
        map["userId"] = UserSession.getCurrentUserId()

        request(executor = {
            getApiService().listExamQuestionNotes(UserSession.getCurrentUserId(), map)
        },{
            currentPage++
            val result = it
            for (data in result){
                data.selected = true
                // Items take the edit mode in force when they load, which is false if edit mode
                // was never set.
                data.editable = editMode.value?:false
                LogUtil.log("${data.objectId} ${data.source}")
            }
            val listState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = result.isEmpty(),
                hasMore = result.size==pageSize,
                isFirstEmpty = isRefresh && result.isEmpty(),
                listData = result
            )
            listResult.value = listState
        },{
            // On failure the page counter stays put and the list is empty, carrying only the error
            // message.
            listResult.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = ArrayList()
            )
        })
    }

    fun deleteNote(id: String) {
        val map = HashMap<String, String>()
        // The note id is sent under the "wordId" key.
        map["wordId"] = id
        request(executor = {
            getApiService().deleteExamQuestionNote(UserSession.getCurrentUserId(), map)
        }, {
            onDeleteSuccess(id)
        }, {
            onDeleteError(id, it)
        })
    }

    /**
     * The empty second argument marks the note as removed for observers of noteDeletes.
     */
    private fun onDeleteSuccess(id: String) {
        appViewModel.noteDeletes.value = NoteResult(id, "")
    }

    private fun onDeleteError(id: String, error: AppException) {
        // Failure posts the same id with the error message and a false flag, letting observers
        // tell it apart from a success.
        appViewModel.noteDeletes.value = NoteResult(id, "", error.errorMsg, false)
    }
}
