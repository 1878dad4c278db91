/*
 * Sends wordbook add, update, delete and list requests for the current user id and publishes the
 * outcomes. Add and update both report into bookActionState, so an observer cannot tell which call
 * produced a given result. The list fetch fills bookListState with a success or failure
 * ListDataUiState. Delete reports through the app-wide ViewModel on success, or a toast on
 * failure, and touches neither field.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.result.ResultState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil

class DictUserBookViewModel : BaseViewModel() {

    //添加、编辑收藏本的请求状态
    val bookActionState: MutableLiveData<ResultState<DUserBook>> = MutableLiveData()

    //加载收藏本列表
    val bookListState: MutableLiveData<ListDataUiState<DUserBook>> = MutableLiveData()

    /**
     * 添加收藏本
     */
    fun addUserBook(name: String) {
        val param = hashMapOf("name" to name)
        request(
            {
                apiService.addWordbook(UserSession.getCurrentUserId(), param)
            },
            bookActionState
        )
    }

    /**
     * 更新收藏本
     */
    fun updateUserBook(def: Int, name: String, bookId: String) {
        // def is sent as its decimal string because every value in the parameter map is a String.
        val param = hashMapOf("name" to name, "wordbookId" to bookId, "def" to def.toString())
        request(
            {
                apiService.updateWordbook(UserSession.getCurrentUserId(), param)
            },
            bookActionState
        )
    }

    /**
     * 删除收藏本
     */
    fun deleteUserBook(userBook: DUserBook) {
        val param = hashMapOf("wordbookId" to userBook.objectId)
        // On success the deleted book is pushed to the app-wide userBookDelete so other screens
        // can drop it; this ViewModel's own list is not changed.
        request(
            { apiService.deleteWordbook(UserSession.getCurrentUserId(), param) },
            {
                // Logs whether the success callback runs on the main thread, since the next line
                // assigns LiveData.value, which must be done on the main thread.
                LogUtil.log("is in main ${Looper.getMainLooper() == Looper.myLooper()}")
                appViewModel.userBookDelete.value = userBook
            },
            { showToast(it.errorMsg) }
        )
    }

    /**
     * 获取用户收藏的单词本
     */
    fun getUserBookData() {
        request(
            { apiService.findWordbooks(UserSession.getCurrentUserId()) },
            {
                // isEmpty is taken from the returned list, so zero books is still a success, for
                // example isSuccess true with isEmpty true.
                bookListState.value = ListDataUiState(
                    isSuccess = true,
                    isEmpty = it.isEmpty(),
                    listData = it
                )
            },
            {
                // On failure observers get a non-null empty list together with the error message.
                bookListState.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    listData = arrayListOf()
                )
            }
        )
    }

    /**
     * 添加或更新收藏本 (the book dialog's one save): an empty wordbookId adds a book.
     */
    fun addUpdateUserBook(param: HashMap<String, String>) = request({ apiService.addOrUpdateWordbook(UserSession.getCurrentUserId(),param) }, bookActionState)
}
