/*
 * Sends the current user's grammar collection-book requests through request and publishes the
 * outcomes. Add, update and add-or-update all post to the shared userBookResult. Loading builds a
 * ListDataUiState into userBookState. Delete reports only through appViewModel.currentUserBook or
 * a toast. Each call reads the user id from UserSession when it runs, not when the view model is
 * created.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState
import app.result.ResultState
class GrammarUserBookViewModel : BaseViewModel() {

    //获取到用户收藏本列表的状态
    val userBookState = MutableLiveData<ListDataUiState<GrammarUserBook>>()

    //修改用户收藏本成功状态
    val userBookResult = MutableLiveData<ResultState<GrammarUserBook>>()

    fun addUserBook(name: String) {
        request({
            getApiService().addGrammarUserBook(
                UserSession.getCurrentUserId(),
                hashMapOf("name" to name)
            )
        }, userBookResult)

    }

    fun updateUserBook(def: Int, name: String, bookId: String) {
        request({
            // def is sent as a string so every map value is a String; for example def 1 with
            // bookId "b1" sends name, bookId "b1" and def "1".
            getApiService().updateGrammarUserBook(UserSession.getCurrentUserId(), hashMapOf("name" to name, "bookId" to bookId, "def" to def.toString()))
        }, userBookResult)
    }

    fun addUpdateUserBook(map: HashMap<String, String>) {
        request({
            getApiService().addOrUpdateGrammarUserBook(UserSession.getCurrentUserId(), map)
        }, userBookResult)
    }

    fun deleteUserBook(userBook: GrammarUserBook) {
        request({
            getApiService().deleteGrammarUserBook(UserSession.getCurrentUserId(), hashMapOf("bookId" to userBook.objectId))
        }, {
            LogUtil.log("is in main " + (Looper.getMainLooper() == Looper.myLooper()))
            // Success publishes the deleted book passed in, not the server response, on the
            // app-level LiveData; failure only shows a toast.
            appViewModel.currentUserBook.value = userBook
        }, {
            showToast(it.errorMsg)
        })
    }

    fun getUserBookData() {
        request({
            getApiService().findGrammarUserBooks(UserSession.getCurrentUserId())
        }, {
            // isEmpty comes from the returned list, so a successful empty result reports isSuccess
            // true and isEmpty true.
            userBookState.value = ListDataUiState(
                isSuccess = true,
                isEmpty = it.isEmpty(),
                listData = it)
        }, {
            // Failure posts an empty list together with the error message.
            userBookState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                listData = arrayListOf())
        })
    }
}
