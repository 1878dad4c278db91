/*
 * Holds the random exam setup: the type and level choice lists and an event stream for question
 * lists. invalidConfig checks those lists together with the stored question count.
 */
package com.zenlazo.learn.app.exam.paper.random

import app.livedata.EventLiveData
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.result.ResultState
class RandomExamViewModel : BaseViewModel() {

    val types = SolifyArrayList<ExamRandomTest>("key_exam_random_test_type", 10)
    val levels = SolifyArrayList<ExamRandomTest>("key_exam_random_test_level", 30)

    val questions = EventLiveData<ResultState<ArrayList<ExamQuestion>>>()

    /**
     * Returns true when no type or no level is selected, or when the stored count (10 if absent)
     * is outside 1..50. For example, 0 or 51 fails even with both lists selected.
     */
    fun invalidConfig(): Boolean {
        val typeSelected = types.any { it.selected }
        val levelSelected = levels.any { it.selected }
        val num = sp("shared_file_config_all").getInt("key_exam_random_test_num", 10)
        return !typeSelected || !levelSelected || num <= 0 || num > 50
    }
}
