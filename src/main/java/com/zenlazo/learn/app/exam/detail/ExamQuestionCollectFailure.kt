/*
 * Failure handler for adding to the default collection. collectState gets a false result built
 * from the question as it was before the request, two empty arrays and the exception's error
 * message.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.network.AppException
import org.json.JSONArray

class ExamQuestionCollectFailure(private val viewModel: ExamQuestionDetailViewModel, private val question: ExamQuestion) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        viewModel.collectState.value = CollectUiState2(
            false, question.collect, question.collectDef, question.objectId, JSONArray(), JSONArray(), it.errorMsg
        )
    }
}
