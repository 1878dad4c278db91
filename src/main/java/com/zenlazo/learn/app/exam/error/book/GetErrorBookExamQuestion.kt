package com.zenlazo.learn.app.exam.error.book

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import response.ApiResult

/**
 * Fetches the paper for one error book of the current user. The map supplies bookId.
 */
suspend fun getErrorBookExamQuestion(map: HashMap<String, String>): ApiResult<ExamPaperReport> {
    return getApiService()
        .findExamErrorBookCollectDetail(UserSession.getCurrentUserId(), map)
}
