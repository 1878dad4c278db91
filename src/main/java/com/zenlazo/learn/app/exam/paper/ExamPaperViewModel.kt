/*
 * Loads exam paper categories either from a list persisted under a fixed key or from the network,
 * and loads the questions of one paper for the current user. getExamPaperCategory chooses the
 * source from its flag, the stored list's emptiness and a saved timestamp. A network result is
 * written back into that list with a fresh timestamp, so a later cached call reads it. Observers
 * get results through the two LiveData fields.
 */
package com.zenlazo.learn.app.exam.paper

import androidx.lifecycle.MutableLiveData
import app.livedata.EventLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.putLong
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.result.ResultState
import java.util.HashMap

class ExamPaperViewModel : BaseViewModel() {
    val examPaperCategories: MutableLiveData<ResultState<ArrayList<ExamPaperCategory>>> = MutableLiveData()
    val examQuestions: MutableLiveData<ResultState<ArrayList<ExamQuestion>>> = EventLiveData()

    fun getExamPaperCategory(useCache: Boolean){
        if(useCache){
            // Timestamps are seconds since the epoch; a list saved at 1000 and read at 433001 is
            // 433001 seconds old, more than 432000, so it is refetched. With no saved time the
            // default 0 makes it expired. A failed cache read also falls back to the network.
            launchWithCache(
                block = { SolifyArrayList<ExamPaperCategory>("key_exam_paper_category", 100) },
                success = {
                    val lastCacheTime = sp("shared_file_config_all").getLong("key_exam_paper_category_cache_time",0L)
                    val nowTime = System.currentTimeMillis()/1000
                    val isExpired = nowTime - lastCacheTime > 432000L
                    //集合为空或缓存过期时重新请求
                    if (it.isEmpty() || isExpired){
                        LogUtil.log("试题库不使用缓存")
                        getNetExamPaperCategory()
                    }else{
                        LogUtil.log("试题库使用缓存")
                        examPaperCategories.value = ResultState.Success(it)
                    }
                },
                error = { getNetExamPaperCategory() }
            )
        }else{
            LogUtil.log("试题库不使用缓存")
            getNetExamPaperCategory()
        }
    }

    fun getExamQuestionList(paperId: String, subject: String) {
        val map = HashMap<String, String>().apply {
            put("paperId", paperId)
            put("subject", subject)
        }
        request(
            { getApiService().findExamPaperQuestions(UserSession.getCurrentUserId(), map) },
            examQuestions,
            loadingMessage = "加载试题中…",
            isShowDialog = false
        )
    }

    //获取题库分类
    fun getNetExamPaperCategory() {
        request(
            { getApiService().getExamPaperCategories() },
            examPaperCategories,
            {
                // Opens the same key and size as the cached read, so this list replaces what
                // getExamPaperCategory loads.
                val cacheList = SolifyArrayList<ExamPaperCategory>("key_exam_paper_category", 100)
                // A null response leaves both the stored list and its timestamp unchanged.
                it?.let {
                    cacheList.apply {
                        clear()
                        addAll(it)
                    }
                    sp("shared_file_config_all").putLong("key_exam_paper_category_cache_time", System.currentTimeMillis()/1000)
                }
                true
            }
        )
    }
}
