/*
 * Holds the exam question detail screen's state as LiveData and starts its requests. Each public
 * method builds a parameter map keyed by the question id and passes it, often wrapped in a call
 * object, to request. Request also receives either a target LiveData or a pair of success and
 * failure handlers. The handlers write back into this model's collectState or noteState, or into
 * the app-wide appViewModel.
 */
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

class ExamQuestionDetailViewModel : BaseViewModel() {

    /**
     * Must be set before loadQuestionDetail is called; its objectId is the id of the question to
     * load.
     */
    var search: ExamQuestionSearch? = null

    val questionDetail = MutableLiveData<ResultState<ExamQuestion>>()

    /**
     * Written by the note-deletion handlers with the question id and an empty note.
     */
    val noteState = MutableLiveData<NoteResult>()

    val errorReport = MutableLiveData<ResultState<Any>>()

    /**
     * Default-collection result, written by both the add handlers and the remove handlers.
     */
    val collectState = MutableLiveData<CollectUiState2>()

    val userBookList = MutableLiveData<ResultState<ArrayList<ExamQuestionUserBook>>>()

    /**
     * Written by the user-book collect handlers rather than by the default-collection ones.
     */
    val userBookCollectState = MutableLiveData<CollectUiState2>()

    /**
     * 查询用户单词本列表
     */
    fun checkUserBook(questionId: String) {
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
        // With no search set, nothing is requested and questionDetail stays unchanged.
        search?: return
        // A type of 0 selects the VIP lookup endpoint. Any other value, for example 1, uses the
        // regular one; both are keyed by search.objectId.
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

    /**
     * 收藏/取消收藏（默认收藏夹）: a question in the default book is taken out of it, any other is
     * added to it; the result goes to collectState.
     */
    fun collectQuestion(question: ExamQuestion) {
        val map = hashMapOf("questionId" to question.objectId)
        // collectDef decides the direction. True sends the delete call, whose success puts
        // "default" in the second array; false sends the add call, whose success puts it in the
        // first.
        if (question.collectDef) {
            request(DeleteExamQuestionCollectCall(map), DeleteExamQuestionCollectSuccess(question, this), DeleteExamQuestionCollectFailure(this, question))
        } else {
            request(ExamQuestionCollectCall(map), ExamQuestionCollectSuccess(question, this), ExamQuestionCollectFailure(this, question))
        }
    }

    /**
     * Shortcut that deletes the note of the given question, using its objectId.
     */
    fun deleteNote(question: ExamQuestion) = deleteExamQuestionNote(question.objectId)

    /**
     * 删除笔记; the result goes to noteState.
     */
    fun deleteExamQuestionNote(questionId: String) {
        request(
            DeleteExamQuestionNoteCall(hashMapOf("wordId" to questionId)),
            DeleteExamQuestionNoteSuccess(this, questionId),
            DeleteExamQuestionNoteFailure(this, questionId)
        )
    }

    /**
     * 添加/更新笔记; the result goes to the app-wide noteResult.
     */
    fun updateExamQuestionNote(questionId: String, note: String) {
        request(
            UpdateExamQuestionNoteCall(hashMapOf("questionId" to questionId, "note" to note)),
            UpdateExamQuestionNoteSuccess(questionId, note),
            UpdateExamQuestionNoteFailure(questionId, note)
        )
    }

    /**
     * 试题纠错; the result goes to errorReport.
     */
    fun examQuestionErrorReport(questionId: String, content: String) {
        // No handlers are used here: the response state goes straight into errorReport.
        request(ExamQuestionErrorReportCall(hashMapOf("questionId" to questionId, "content" to content)), errorReport)
    }

}
