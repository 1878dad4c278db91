/*
 * Sends the kanji book API calls for the current user through request, reading the user id at the
 * moment of each call. The list load turns its reply into a ListDataUiState on bookListState. Add,
 * update and add-or-update pass their ResultState to actionResult, so one observer sees the
 * outcome of all three.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.logVerboseSecond
import app.result.ResultState
import app.ui.state.ListDataUiState
class KanjiUserBookViewModel : BaseViewModel(){

    // 单词本列表
    val bookListState: MutableLiveData<ListDataUiState<KanjiUserBook>> = MutableLiveData()

    // 操作结果
    val actionResult: MutableLiveData<ResultState<KanjiUserBook>> = MutableLiveData()

    fun getUserBookData() {
        request({
            apiService.findKanjiBooks(UserSession.getCurrentUserId())
        }, {
            // The whole list arrives in one reply, so hasMore and isRefresh are false. For
            // example, zero books gives isEmpty true with an empty listData.
            bookListState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isEmpty(),
                hasMore = false,
                isFirstEmpty = false,
                listData = it
            )
        }, {
            // Errors still carry an empty list, so observers get a non-null listData; isEmpty and
            // hasMore are not set here.
            bookListState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf()
            )
        })
    }

    fun addUserBook (name: String) {
        val param = hashMapOf("name" to name)
        request({
            apiService.addKanjiBook(UserSession.getCurrentUserId(), param)
        }, actionResult)
    }

    fun updateUserBook(def: Int, name: String, bookId: String) {

        // The map is String to String, so def is sent as text; for example, def 1 is sent as "1".
        val param = hashMapOf(
            "name" to name,
            "kanjiBookId" to bookId,
            "def" to def.toString()
        )

        request({
            apiService.updateKanjiBook(UserSession.getCurrentUserId(), param)
        }, actionResult)
    }

    /**
     * The caller builds the map, so its keys reach the API unchanged.
     */
    fun addUpdateUserBook(map: HashMap<String, String>) {
        request({
            apiService.addOrUpdateKanjiBook(UserSession.getCurrentUserId(), map)
        }, actionResult)
    }

    /**
     * Deletion does not use actionResult. Success goes to appViewModel.userBookRemoved, and
     * failure only shows a toast.
     */
    fun deleteUserBook(userBook: KanjiUserBook) {
        // The book is identified by its objectId under the same kanjiBookId key that
        // updateUserBook uses.
        val param = hashMapOf("kanjiBookId" to userBook.objectId)
        request({
            apiService.deleteKanjiBook(UserSession.getCurrentUserId(), param)
        }, {
            "is in main ${Looper.getMainLooper() == Looper.myLooper()}".logVerboseSecond()
            // Setting value rather than posting needs the main thread; the log line above records
            // whether this callback runs there.
            appViewModel.userBookRemoved.value = userBook
        }, {
            showToast(it.errorMsg)
        })
    }
}
