/*
 * Success handler for removal from the default collection. collectState takes the returned
 * question's flags and the original question's id, with "default" in the second array and the
 * first left empty.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import org.json.JSONArray

class DeleteExamQuestionCollectSuccess(private val question: ExamQuestion, private val viewModel: ExamQuestionDetailViewModel) :
    (ExamQuestion) -> Unit {
    override fun invoke(it: ExamQuestion) {
        viewModel.collectState.value = CollectUiState2(
            true, it.collect, it.collectDef, question.objectId, JSONArray(), JSONArray().apply { put("default") }
        )
    }
}
