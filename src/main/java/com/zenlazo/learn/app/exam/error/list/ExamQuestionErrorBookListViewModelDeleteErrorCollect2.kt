/*
 * When invoked, it ignores its argument and sets a WordBookRef of questionId, bookId and false on
 * the app view model's wordBookRefLiveData, which requires the main thread.
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.app.dict.common.WordBookRef
import com.zenlazo.learn.app.appViewModel

class ExamQuestionErrorBookListViewModelDeleteErrorCollect2(private val questionId: String, private val bookId: String) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val ba = appViewModel
        ba.wordBookRefLiveData.setValue(WordBookRef(questionId, bookId, false))
    }
}
