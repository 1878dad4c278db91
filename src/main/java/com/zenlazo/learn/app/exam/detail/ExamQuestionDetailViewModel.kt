package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.MutableLiveData
import app.result.ResultState
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/**
 * Holds the exam question detail screen state; every result is published through the LiveData
 * fields below, which the helper classes in this package write to.
 */
class ExamQuestionDetailViewModel : BaseViewModel() {

    /**
     * Must be set before loadQuestionDetail is called, otherwise that call does nothing.
     */
    var search: ExamQuestionSearch? = null

    val questionDetail = MutableLiveData<ResultState<ExamQuestion>>()

    val noteState = MutableLiveData<NoteResult>()

    val errorReport = MutableLiveData<ResultState<Any>>()

    val collectState = MutableLiveData<CollectUiState2>()

    val userBookList = MutableLiveData<ResultState<ArrayList<ExamQuestionUserBook>>>()

    val userBookCollectState = MutableLiveData<CollectUiState2>()

    /**
     * 查询用户单词本列表
     */
    fun checkUserBook(questionId: String) {
        // The question id is sent as a one-entry map keyed "questionId"; the result goes to
        // userBookList.
        val map = hashMapOf("questionId" to questionId)
        request(
            { apiService.checkExamQuestionCollectBook(UserSession.getCurrentUserId(), map) },
            uiState = userBookList,
        )
    }


    /**
     * 加载Question详情
     */
    fun loadQuestionDetail(type: Int) {
        // With no search set, this returns before any request, so questionDetail is left
        // unchanged.
        search?: return
        // A type of 0 selects the main detail endpoint; any other value selects the secondary one.
        // Both write to questionDetail.
        if (type == 0) {
            request(
                { apiService.findVipExamQuestionById(UserSession.getCurrentUserId(), search!!.objectId) },
                questionDetail,
                { true }
            )
        } else {
            request(
                { apiService.findExamQuestionById(UserSession.getCurrentUserId(), search!!.objectId) },
                questionDetail,
                { true }
            )
        }
    }

}
