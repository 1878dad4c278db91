/*
 * Builds a suspend lambda that, when invoked, asks the API to delete a book for the current user.
 */
package com.zenlazo.learn.app.exam.collect.book

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService

fun deleteUserBookBlock(map: HashMap<String, String>) = suspend {
    getApiService().deleteExamQuestionUserBook(UserSession.getCurrentUserId(), map)
}
