/*
 * Holds the delete call and its two callbacks, which both the popup listener and the view model
 * pass to request.
 */
package com.zenlazo.learn.app.exam.error.book

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.app.common.network.ApiResponse
suspend fun deleteUserBook(map: HashMap<String, String>): ApiResponse<Any> {
    return getApiService()
        .deleteExamQuestionErrorBook(UserSession.getCurrentUserId(), map)
}

/**
 * Curried so the caller binds the view model and book first; the server's reply is ignored and
 * only the book is posted to deletedBook.
 */
val deleteUserBookSuccess: (ExamQuestionErrorBookViewModel, ExamQuestionErrorBook) -> (Any?) -> Unit =
    { model, userBook ->
        {
            model.deletedBook.value = userBook
        }
    }

val deleteUserBookError: (AppException) -> Unit = {
    showToast(it.errorMsg)
}
