/*
 * Success callback for book deletion: it ignores the response and publishes the book given at
 * construction to the app-wide delete event.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.os.Looper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteUserBookSuccess(private val userBook: ExamQuestionUserBook) : (Any?) -> Unit {
    override fun invoke(update: Any?) {
        LogUtil.log("is in main " + (Looper.getMainLooper() == Looper.myLooper()))
        appViewModel.examUserBookDeleteEvent.value = userBook
    }
}
