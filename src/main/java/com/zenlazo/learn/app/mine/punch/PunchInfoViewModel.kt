/*
 * Keeps the punch screen's state and issues its network calls through request, posting results to
 * LiveData. Each year-month list is fetched until one load succeeds. Punching, card punching, card
 * info and back-filling each post a ResultState to their own LiveData. Set the word counts before
 * calling punch. punchCardInfo and calendarSchemes are never assigned in this class.
 */
package com.zenlazo.learn.app.mine.punch

import androidx.lifecycle.MutableLiveData
import com.haibin.calendarview.Calendar
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import app.result.ResultState
class PunchInfoViewModel : BaseViewModel() {

    /**
     * Both counts start at 0 and are sent as strings by punch.
     */
    var newWordNum = 0
    var reviewWordNum = 0
    var punchInfo: PunchInfo? = null
    var punchCardInfo: PunchCardInfo? = null
    /**
     * The month is not zero-padded, so month 3 gives a key ending in "-3".
     */
    val loadedMonths = ArrayList<String>()
    val punchInfoListLiveData = MutableLiveData<ArrayList<PunchInfo>>()
    //打卡响应结果
    val punchResult = MutableLiveData<ResultState<PunchInfo>>()

    //获取打卡信息响应结果
    val punchCardInfoResult = MutableLiveData<ResultState<PunchCardInfo>>()

    //打补签卡响应结果
    val punchCardResult = MutableLiveData<ResultState<PunchCardInfo>>()

    //补卡响应结果
    val punchTimeResult = MutableLiveData<ResultState<PunchInfo>>()

    val calendarSchemes: HashMap<String?, Calendar?> = HashMap()

    fun loadPunchInfo(year: Int, month: Int) {
        val date = "$year-$month"
        // A failed load leaves the month unmarked, so a later call retries it. Two calls made
        // before the first one succeeds both send requests.
        if (loadedMonths.contains(date)) return
        request({
            getApiService().listPunchInfos(UserSession.getCurrentUserId(), year, month)
        }, {
            //获取到数据后再将该日期标志为加载过
            loadedMonths.add("$year-$month")
            // Each loaded month replaces the list value; earlier months are not merged in.
            punchInfoListLiveData.value = it
        }, {
            showToast(it.errorMsg)
        })
    }

    /**
     * 打卡
     */
    fun punch(){
        // The userId goes both as the first argument and inside params.
        val params = HashMap<String, String>()
        params["userId"] = UserSession.getCurrentUserId()
        params["newWordNum"] = newWordNum.toString()
        params["reviewWordNum"] = reviewWordNum.toString()
        request({
            getApiService().getPunchInfo(UserSession.getCurrentUserId(), params)
        }, punchResult)
    }



    /**
     * 打补签卡
     */
    fun getPunchCard() {
        request({
            getApiService().punchCard(UserSession.getCurrentUserId())
        }, punchCardResult)
    }


    /**
     * 获取打补签卡信息
     */
    fun getPunchCardInfo() {
        request({
            getApiService().getPunchCardInfo(UserSession.getCurrentUserId())
        }, punchCardInfoResult)
    }

    /**
     * 补签卡
     */
    fun punchTime(params: HashMap<String, String>) {
        request({
            getApiService().getPunchTime(UserSession.getCurrentUserId(), params)
        }, punchTimeResult)
    }

}
