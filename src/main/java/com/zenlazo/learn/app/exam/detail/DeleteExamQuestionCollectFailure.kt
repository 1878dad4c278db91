/*
 * Failure handler for removing a question from the default collection. collectState gets a false
 * result built from the question's own flags, two empty arrays and the exception's error message,
 * so the view falls back to the state before the request.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.network.AppException
import org.json.JSONArray

class DeleteExamQuestionCollectFailure(private val viewModel: ExamQuestionDetailViewModel, private val question: ExamQuestion) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        viewModel.collectState.value = CollectUiState2(
            false, question.collect, question.collectDef, question.objectId, JSONArray(), JSONArray(), it.errorMsg
        )
    }
}
