/*
 * Records finished exam attempts, submits wrongly answered questions and loads or deletes attempt
 * history, both through `apiService` and through `SolifyArrayList` caches. There are two cache
 * keys: one per user, and one per paper and user. Results reach the UI only through the
 * `MutableLiveData` fields, which observers watch instead of reading return values. `pageIndex` is
 * shared state between calls to `getPaperHistoryData`: a refresh resets it and each successful
 * page advances it. `addPaperHistoryCache` writes the same cache keys that `getPaperHistoryCache`
 * and `deletePaperHistory` later read and prune.
 */
package com.zenlazo.learn.app.exam.history

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.requestWithCache
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import org.json.JSONObject
import app.ui.state.ListDataUiState
import app.result.ResultState
/**
 * 描述　: 试题历史记录ViewModel
 */
class ExamPaperHistoryViewModel : BaseViewModel(){

    //页码
    var pageIndex = 0
    /**
     * Serves as the request page size, as the `hasMore` test (a full page of 15 means another page
     * may exist) and as the size argument for every `SolifyArrayList` opened here.
     */
    val pageSize = 15

    /**
     * Posted by `getPaperHistoryData` on both success and failure; on failure the list is empty
     * and the error message is included.
     */
    val historyPageState= MutableLiveData<ListDataUiState<ExamPaperHistory>>()
    //历史记录
    val historyList = MutableLiveData<ArrayList<ExamPaperHistory>>()
    //添加做题历史
    val addPaperHistoryResult = MutableLiveData<ResultState<ExamPaperHistory>>()
    //获取做题历史试题
    val examQuestionResult = MutableLiveData<ResultState<ExamPaperReport>>()
    //删除做题历史
    val deletedHistory = MutableLiveData<ExamPaperHistory>()
    //提交错题结果
    val randomErrorResult = MutableLiveData<ResultState<Any>>()

    //做题报告
    var examPaperReport: ExamPaperReport? = null

    /**
     * 添加做题历史记录
     */
    fun addPaperHistory(paper: ExamPaper,questions:ArrayList<ExamQuestion>,mode: ExamPaperMode,startTime:Long){
        // With no questions nothing is posted to `addPaperHistoryResult`, unlike
        // `addPaperRandomError`, which still posts success.
        if (questions.isEmpty()){
            return
        }
        val paperItems = paper.items

        // Joins the indices of the selected paper items with ";". For four items with 0 and 2
        // selected, the loop gives "0;2;", because index 2 is not the last index, and the trim
        // below turns it into "0;2".
        val selectedSubjects = buildString {
            paperItems.forEachIndexed { index, q ->
                if (q.selected) {
                    append(index)
                    if (index < paperItems.size-1){
                        append(";")
                    }
                }
            }
        }.run {
            if (endsWith(";")) {
                substring(0, length - 1)
            } else {
                this
            }
        }

        //所有作答内容
        val answers = JSONObject()
        //答错的题目，小题以分号分隔
        val wrongAnswers = JSONObject()
        // `answers` maps every answered question or sub-item id to its answer. `wrongAnswers` maps
        // a question id to "" when the whole answer is wrong, or to its wrong sub-item ids.
        for (question in questions){
            val answer = question.answer
            if (!answer.isNullOrEmpty()){
                answers.put(question.objectId,question.answer)
                if (question.rightAnswer!=question.answer){
                    wrongAnswers.put(question.objectId,"")
                }
            }
            // Sub-item results are stored under the parent question id, so they replace any ""
            // marker written above for the same question.
            val items = question.items
            if (!items.isNullOrEmpty()){
                val itemWrongs = buildString {
                    for (item in items){
                        val itemAnswer = item.answer
                        if (!itemAnswer.isNullOrEmpty()){
                            answers.put(item.objectId,item.answer)
                            if (item.rightAnswer!=item.answer){
                                append(item.objectId)
                                append(";")
                            }
                        }
                    }
                }
                if (itemWrongs.isNotEmpty()){
                    // `substring(0, lastIndex)` drops the trailing ";", so "a;b;" becomes "a;b".
                    wrongAnswers.put(question.objectId,itemWrongs.substring(0,itemWrongs.lastIndex))
                }

            }
        }

        // The mode is sent as its enum ordinal, so reordering the `ExamPaperMode` constants
        // changes the value the server receives.
        val params = HashMap<String,String>().apply {
            put("paperId",paper.objectId)
            put("subject",selectedSubjects)
            put("mode",mode.ordinal.toString())
            put("content",answers.toString())
            put("startTime",startTime.toString())
        }
        // When nothing was wrong this still sends "{}" rather than leaving the key out.
        params["w"] = wrongAnswers.toString()
        request(
            { apiService.addExamPaperHistoryAndErrorItem(UserSession.getCurrentUserId(), params) },
            addPaperHistoryResult,
            loadingMessage = "正在提交，请稍后…"
        )
    }

    /**
     * 添加做题历史缓存记录
     */
    fun addPaperHistoryCache(history:ExamPaperHistory){
        // Prepends the attempt to the per-user list, and also to the per-paper list when `paperId`
        // is not empty. The outcome is only logged, and nothing is posted to the UI.
        launchWithCache(
            {
                val historyList = SolifyArrayList<ExamPaperHistory>("key_exam_paper_history${UserSession.getCurrentUserId()}",pageSize)
                historyList.add(0,history)
                if (history.paperId.isNotEmpty()) {
                    val listByPaper = SolifyArrayList<ExamPaperHistory>(
                        "key_exam_paper_history${history.paperId}${UserSession.getCurrentUserId()}",
                        pageSize
                    )
                    listByPaper.add(0, history)
                }
            },
            {
                LogUtil.log("增加做题历史记录成功")
            },
            {

                LogUtil.log("增加做题历史记录出错了")
            }
        )
    }

    /**
     * 按试卷提交答错的题目
     */
    fun addPaperRandomError(questions:ArrayList<ExamQuestion>){
        // Nothing to submit. Success(Unit) is still posted so observers waiting on
        // randomErrorResult continue.
        if (questions.isEmpty()){
            randomErrorResult.value = ResultState.Success(Unit)
            return
        }
        // Builds `{paperId: {questionId: "" or "itemA;itemB"}}`, so that questions from several
        // papers can be sent in one request.
        val wrongAnswers = JSONObject().apply {
            for (question in questions){
                val answer = question.answer
                if (!answer.isNullOrEmpty() && question.rightAnswer != question.answer){
                    // Reuses any inner object already stored for this paper, so several wrong
                    // questions from the same paper merge into one entry instead of replacing each
                    // other.
                    val temp = optJSONObject(question.paperId)?:JSONObject()
                    temp.put(question.objectId,"")
                    put(question.paperId,temp)
                }
                val items = question.items
                if (!items.isNullOrEmpty()){
                    val itemWrongs = buildString {
                        for (item in items){
                            val itemAnswer = item.answer
                            if (!itemAnswer.isNullOrEmpty() && item.rightAnswer!=item.answer){
                                append(item.objectId)
                                append(";")
                            }
                        }
                    }
                    if (itemWrongs.isNotEmpty()){
                        val temp = optJSONObject(question.paperId)?:JSONObject()
                        temp.put(question.objectId,itemWrongs.substring(0,itemWrongs.lastIndex))
                        put(question.paperId,temp)
                    }

                }
            }
        }
        // If no answer was wrong, success is posted without any network call.
        if (wrongAnswers.length() <= 0){
            randomErrorResult.value = ResultState.Success(Unit)
            return
        }
        val params = HashMap<String,String>().apply {
            put("content",wrongAnswers.toString())
        }
        request(
            { apiService.addRandomErrorCollect(UserSession.getCurrentUserId(), params) },
            randomErrorResult,
            loadingMessage = "正在提交，请稍后…"
        )
    }

    /**
     * 获取做题历史缓存记录
     */
    fun getPaperHistoryCache(paperId:String){
        //只取最近的3条
        val limit = 3
        // Reads the per-paper cache and posts at most its first 3 entries; a list shorter than 3
        // is posted whole.
        launchWithCache(
            { SolifyArrayList<ExamPaperHistory>("key_exam_paper_history${paperId}${UserSession.getCurrentUserId()}",pageSize) },
            { data -> historyList.value = if (limit!=0) ArrayList(data.take(limit)) else data },
            {
                LogUtil.log("获取做题历史记录出错了")
            }
        )
    }

    /**
     * 分页获取做题历史记录
     */
    fun getPaperHistoryData(paperId:String,isRefresh:Boolean){
        // A refresh restarts at page 0. Otherwise the current `pageIndex` is sent; it was advanced
        // by the previous success, so a failed load-more retries the same page.
        if (isRefresh){
            pageIndex = 0
        }
        val params = HashMap<String,String>().apply {
            put("page",pageIndex.toString())
            put("size",pageSize.toString())
            if (paperId.isNotEmpty()){
                put("paperId",paperId)
            }
        }
        // Four blocks are passed: the request, the success handler, the error handler and a final
        // block that receives the fetched list, which may be null.
        requestWithCache(
            {
                apiService.findExamPaperHistories(UserSession.getCurrentUserId(),params)
            },
            {
                pageIndex ++
                historyPageState.value =
                    ListDataUiState(
                        true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        hasMore = it.size == pageSize,
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        listData = it
                    )
                //刷新成功后读取缓存的历史记录
                if (isRefresh && it.isNotEmpty()){
                    // After a non-empty refresh, `historyList` is reloaded with the three newest
                    // cached entries for this paper.
                    getPaperHistoryCache(paperId)
                }
            },
            {
                historyPageState.value =
                    ListDataUiState(
                        false,
                        it.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf<ExamPaperHistory>()
                    )
            },
            {
                // Only a refresh rewrites the cache, so the per-paper list holds just the first
                // page. With an empty `paperId` the key becomes "key_exam_paper_history" plus the
                // user id, which is the same key as the per-user list, so that list is overwritten
                // instead.
                if (isRefresh && it!=null){
                    SolifyArrayList<ExamPaperHistory>("key_exam_paper_history${paperId}${UserSession.getCurrentUserId()}",pageSize).apply {
                        // The list is emptied in place before the new page is added, so entries
                        // from the old cache are not kept.
                        removeAll(this)
                        if (it.isNotEmpty()){
                            addAll(it)
                        }
                    }
                }
                true
            }
        )
    }

    /**
     * 获取做题历史数据
     */
    fun getPaperHistoryExamQuestion(historyId: String) {
        // Only the history id is sent; the server builds the whole report from it.
        val paramsMap= HashMap<String,String>().apply {
            put("historyId",historyId)
        }
        request(
            { apiService.findExamHistoryReport(UserSession.getCurrentUserId(),paramsMap) },
            examQuestionResult,
            loadingMessage = "正在加载试题，请稍后…"
        )
    }
    /**
     * 删除做题历史数据
     */
    fun deletePaperHistory(map: HashMap<String, String>, paperHistory: ExamPaperHistory) {
        // On success the deleted item is posted so the UI can remove it; on failure only a toast
        // is shown.
        requestWithCache(
            {
                apiService.deleteExamPaperHistory(UserSession.getCurrentUserId(),map)
            },
            {
                deletedHistory.value = paperHistory
            },{
                showToast(it.errorMsg)
            },{
                // Only the first entry with a matching `objectId` is removed. The loop breaks
                // right after `remove` so iteration does not continue over a list that has just
                // changed.
                val allHistory = SolifyArrayList<ExamPaperHistory>("key_exam_paper_history${UserSession.getCurrentUserId()}",pageSize)
                for (item in allHistory) {
                    if (item.objectId == paperHistory.objectId){
                        allHistory.remove(item)
                        break
                    }
                }
                // When `paperHistory.paperId` is empty, this key equals the per-user key above, so
                // the same list is searched a second time.
                val listByPaper = SolifyArrayList<ExamPaperHistory>(
                    "key_exam_paper_history${paperHistory.paperId}${UserSession.getCurrentUserId()}",
                    pageSize
                )
                for (item in listByPaper) {
                    if (item.objectId == paperHistory.objectId){
                        listByPaper.remove(item)
                        break
                    }
                }
                true
            }
        )
    }

}
