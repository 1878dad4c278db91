/*
 * Manages a user's recite plans. Each public method puts its arguments into a string map, calls
 * one API endpoint for the current user id, and reports the outcome through its own LiveData.
 * Success callbacks save the returned plan to RecitePlanStore, and some also update the plan's
 * word rows through wordDao. The reset and recite-all paths then call RecitePlanSyncHelper.sync()
 * after both local writes are done. editPlanResult is shared by the name edit and the daily-count
 * edit.
 */
package com.zenlazo.learn.app.word.plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.app.word.utils.parseWordList
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestWithCache
import com.zenlazo.learn.common.ext.request
import app.ui.state.ListDataUiState
import app.result.ResultState
import com.zenlazo.learn.common.network.AppException
import util.CacheDirs
import app.glue.MapBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecitePlanViewModel: BaseViewModel() {

    /**
     * The getter runs AppDatabase.getInstance().wordDao() again on every access; nothing is cached
     * in the ViewModel.
     */
    val wordDao get() = AppDatabase.getInstance().wordDao()
    val listData = MutableLiveData<ListDataUiState<RecitePlan>>()
    val addPlanResult = MutableLiveData<ResultState<RecitePlan>>()
    val addPlanFromUserbookResult = MutableLiveData<ResultState<RecitePlan>>()
    val editPlanResult = MutableLiveData<ResultState<RecitePlan>>()
    val resetPlanResult = MutableLiveData<ResultState<RecitePlan>>()
    val syncPlanResult = MutableLiveData<ResultState<RecitePlan>>()
    val planRemoveResult = MutableLiveData<ResultState<RecitePlan>>()
    val planExitResult = MutableLiveData<ResultState<RecitePlan>>()
    val coverEditResult = MutableLiveData<ResultState<RecitePlan>>()
    val addWordbookWordResult = MutableLiveData<ResultState<RecitePlan>>()
    val addUserbookWordResult = MutableLiveData<ResultState<RecitePlan>>()
    val stringResult = MutableLiveData<ResultState<String>>()
    val checkUserbookResult = MutableLiveData<ResultState<DUserBook>>()

    fun getListData() {
        // The list is loaded as one page, so hasMore is false and isRefresh is true on both paths.
        // An empty result sets both isEmpty and isFirstEmpty. An error posts an empty list with
        // the error message. saveCache passes the response to onRecitePlansLoaded.
        requestWithCache(
            { getApiService().listRecitePlans(UserSession.getCurrentUserId()) },
            onSuccess = {
                listData.value = ListDataUiState(isSuccess = true, isRefresh = true, isEmpty = it.isEmpty(), hasMore = false, isFirstEmpty = it.isEmpty(), listData = it)
            },
            onError = {
                listData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = true,
                    listData = arrayListOf()
                )
            },
            saveCache = { onRecitePlansLoaded(it) }
        )
    }

    fun planCoverEdit(recitePlan: RecitePlan, file: File) {
        // This is set with .value on the calling thread before the switch to Dispatchers.IO, so
        // the Error below must use postValue.
        coverEditResult.value = ResultState.Loading("正在上传与审核，请稍等……")
        viewModelScope.launch(
            Dispatchers.IO,
            block = coverEdit@{
                // A missing file ends the coroutine with code 2000 before any upload. Otherwise
                // planCoverEditRequest gets this ViewModel so it can post the result.
                if (!file.exists()) {
                    coverEditResult.postValue(ResultState.Error(AppException(2000, "头像文件不存在")))
                    return@coverEdit
                }

                planCoverEditRequest(file, this@RecitePlanViewModel, recitePlan)
            }
        )
    }

    /**
     * All values are sent as strings, so a dailyWordNum of 20 goes out as "20". The success
     * callback hands the new plan to onRecitePlanAdded.
     */
    fun addRecitePlan(bookId: String, name: String, cover: String, dailyWordNum: Int) {
        val params = HashMap<String, String>().apply {
            put("bookId", bookId)
            put("name", name)
            put("cover", cover)
            put("dailyWordNum", "$dailyWordNum")
        }
        request(
            { getApiService().addRecitePlan(UserSession.getCurrentUserId(), params) },
            addPlanResult,
            {
                onRecitePlanAdded(it)
            },
            isShowDialog = true,
            loadingMessage = "正在制定计划，请稍后……"
        )
    }

    /**
     * The parameters match addRecitePlan, but this uses the user-book endpoint, reports to
     * addPlanFromUserbookResult and calls onRecitePlanFromUserbookAdded.
     */
    fun addRecitePlanFromUserbook(bookId: String, name: String, cover: String, dailyWordNum: Int) {
        val params = HashMap<String, String>().apply {
            put("bookId", bookId)
            put("name", name)
            put("cover", cover)
            put("dailyWordNum", "$dailyWordNum")
        }
        request(
            { getApiService().addRecitePlanUserBook(UserSession.getCurrentUserId(), params) },
            addPlanFromUserbookResult,
            {
                onRecitePlanFromUserbookAdded(it)
            },
            isShowDialog = true,
            loadingMessage = "正在制定计划，请稍后……"
        )
    }

    /**
     * Only the id and the count are sent, so the caller must pass a plan that already holds the
     * new dailyWordNum. planDailyNumEditSave runs only after the server accepts the change.
     */
    fun planDailyNumEdit(recitePlan: RecitePlan) {
        val params = HashMap<String, String>().apply {
            put("recitePlanId", recitePlan.objectId)
            put("dailyWordNum", "${recitePlan.dailyWordNum}")
        }
        request(
            { getApiService().updateRecitePlan(UserSession.getCurrentUserId(), params) },
            editPlanResult,
            {
                planDailyNumEditSave(recitePlan)
            },
            isShowDialog = true,
            loadingMessage = "正在调整计划，请稍后……"
        )
    }

    /**
     * This reports to the same editPlanResult as planDailyNumEdit, so an observer cannot tell from
     * that LiveData alone which edit finished. The plan is saved locally only on success.
     */
    fun planNameEdit(recitePlan: RecitePlan) {
        val params = HashMap<String, String>().apply {
            put("recitePlanId", recitePlan.objectId)
            put("name", recitePlan.name)
        }
        request(
            { getApiService().updateRecitePlan(UserSession.getCurrentUserId(), params) },
            editPlanResult,
            {
                RecitePlanStore.saveRecitePlan(recitePlan)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在修改，请稍后……"
        )
    }

    /**
     * Every word row of the returned plan is set back to zero for its times, familiarity, error
     * counts, easy and review, and sync is set to true. The words are written before the plan is
     * saved and before sync is called. With a null response nothing local changes, and the
     * callback still returns true.
     */
    fun resetRecitePlan(recitePlanId: String) {
        val params = HashMap<String, String>().apply {
            put("recitePlanId", recitePlanId)
        }
        request(
            { getApiService().resetRecitePlan(UserSession.getCurrentUserId(), params) },
            resetPlanResult,
            onSuccessBack = {
                if (it != null) {
                    val words = wordDao.getByPlanId(it.objectId)
                    for (word in words) {
                        word.startTime = 0
                        word.endTime = 0
                        word.familiarity = 0
                        word.errorTimes = 0
                        word.errorReviewTimes = 0
                        word.easy = 0
                        word.review = 0
                        word.sync = true
                    }
                    wordDao.updateAll(words)
                    RecitePlanStore.saveRecitePlan(it)
                    RecitePlanSyncHelper.sync()
                }
                true
            },
            isShowDialog = true,
            loadingMessage = "正在重置计划，请稍后……"
        )
    }

    /**
     * Words that already have a startTime keep it. Every word gets sync set to true, and the same
     * three-step order as in resetRecitePlan follows.
     */
    fun recitePlanAll(recitePlanId: String) {
        val params = HashMap<String, String>().apply {
            put("recitePlanId", recitePlanId)
        }
        request(
            { getApiService().reciteAllPlan(UserSession.getCurrentUserId(), params) },
            syncPlanResult,
            onSuccessBack = {
                if (it != null) {
                    val words = wordDao.getByPlanId(it.objectId)
                    for (word in words) {
                        // Words never started take the day of the plan's end time
                        if (word.startTime <= 0) {
                            // endTime is multiplied by 1000 before it goes to
                            // CacheDirs.startOfDay, so an endTime of 1700000000 is passed as
                            // 1700000000000.
                            word.startTime = CacheDirs.startOfDay(it.endTime * 1000)
                        }
                        word.sync = true
                    }
                    wordDao.updateAll(words)
                    RecitePlanStore.saveRecitePlan(it)
                    RecitePlanSyncHelper.sync()
                }
                true
            },
            isShowDialog = true,
            loadingMessage = "正在同步计划，请稍后……"
        )
    }

    /**
     * The plan is saved first, and then its data is parsed into word rows for insertAll.
     */
    fun planAddWordbookWord(bookId: String, planId: String) {
        val params = HashMap<String, String>().apply {
            put("bookId", bookId)
            put("planId", planId)
        }
        request(
            { getApiService().addRecitePlanWordbookWord(UserSession.getCurrentUserId(), params) },
            addWordbookWordResult,
            onSuccessBack = {
                if (it != null) {
                    RecitePlanStore.saveRecitePlan(it)
                    val list = parseWordList(it.objectId, it.data)
                    // An empty parse throws instead of inserting nothing. The plan saved just
                    // above stays in RecitePlanStore either way.
                    if (list.isEmpty()) {
                        throw Throwable("添加单词失败")
                    }
                    wordDao.insertAll(list)
                }
                true
            },
            isShowDialog = true,
            loadingMessage = "正在添加单词，请稍后……"
        )
    }

    /**
     * This follows planAddWordbookWord step for step, but uses the user-book endpoint and reports
     * to addUserbookWordResult.
     */
    fun planAddUserbookWord(bookId: String, planId: String) {
        val params = HashMap<String, String>().apply {
            put("bookId", bookId)
            put("planId", planId)
        }
        request(
            { getApiService().addRecitePlanUserbookWord(UserSession.getCurrentUserId(), params) },
            addUserbookWordResult,
            onSuccessBack = {
                if (it != null) {
                    RecitePlanStore.saveRecitePlan(it)
                    val list = parseWordList(it.objectId, it.data)
                    if (list.isEmpty()) {
                        throw Throwable("添加单词失败")
                    }
                    wordDao.insertAll(list)
                }
                true
            },
            isShowDialog = true,
            loadingMessage = "正在添加单词，请稍后……"
        )
    }

    /**
     * bookId may be null and becomes the only entry of the map. There is no success callback, so
     * the response goes straight to checkUserbookResult. isShowDialog is not passed, so request
     * uses its default.
     */
    fun planAddCheckUserbook(bookId: String?) {
        val params = MapBuilder.singletonMap("bookId", bookId) as HashMap<String, String>
        request(
            { getApiService().checkRecitePlanUserbook(UserSession.getCurrentUserId(), params) },
            checkUserbookResult,
            loadingMessage = "正在查找词书，请稍后……"
        )
    }
}
