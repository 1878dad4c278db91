/*
 * Failure handler for the user-book collect request. Unlike the default-collection handlers, it
 * writes to userBookCollectState: a false result, the question's prior flags, two empty arrays and
 * the error message.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.network.AppException
import org.json.JSONArray

class ExamQuestionCollectToUserbookFailure(private val viewModel: ExamQuestionDetailViewModel, private val question: ExamQuestion) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        viewModel.userBookCollectState.value = CollectUiState2(
            false, question.collect, question.collectDef, question.objectId, JSONArray(), JSONArray(), it.errorMsg
        )
    }
}
