/*
 * Stores the loaded history list with value=, which LiveData allows only on the main thread,
 * unlike the postValue used after edits.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

class GetHistorySuccess(val model: ExamQuestionSearchViewModel) : (SolifyArrayList<ExamQuestionSearch>) -> Unit {
    override fun invoke(it: SolifyArrayList<ExamQuestionSearch>) {
        model.historyList.value = it
    }
}
