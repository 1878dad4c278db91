/*
 * Loads the daily exam questions for the stored level and publishes the request outcome through
 * examQuestionResult for observers.
 */
package com.zenlazo.learn.app.exam

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp
import app.result.ResultState
class ExamViewModel : BaseViewModel() {
    val examQuestionResult = MutableLiveData<ResultState<ExamQuestionSearch>>()
    var questionSearch: ExamQuestionSearch? = null

    fun loadDailyQuestions() {
        // getString can still return null when null was stored, so the elvis repeats the N5
        // fallback; with no saved level, N5 questions are requested.
        val level = sp("shared_file_config_all").getString("key_exam_daily_level", "N5") ?: "N5"
        request({
            getApiService().getDailyExamQuestion(level)
        }, examQuestionResult)
    }
}
