/*
 * Success handler for the user-book collect request. userBookCollectState gets the returned
 * question's collect flags, the original question's id and the two arrays supplied by the caller.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import org.json.JSONArray

class ExamQuestionCollectToUserbookSuccess(private val question: ExamQuestion,
                                                   private val saveJsonArray: JSONArray?,
                                                   private val deleteJsonArray: JSONArray?,
                                                   private val viewModel: ExamQuestionDetailViewModel
) :
    (ExamQuestion) -> Unit {
    /**
     * A null array is replaced by an empty JSONArray, so the state always holds two arrays. For
     * example, a null saveJsonArray and a deleteJsonArray with one entry give an empty first array
     * and that one entry second.
     */
    override fun invoke(it: ExamQuestion) {
        viewModel.userBookCollectState.value = CollectUiState2(
            true, it.collect, it.collectDef, question.objectId, saveJsonArray ?: JSONArray(), deleteJsonArray ?: JSONArray()
        )
    }
}
