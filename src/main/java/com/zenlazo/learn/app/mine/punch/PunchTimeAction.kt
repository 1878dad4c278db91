/*
 * A callable that, when invoked, asks the server to record a make-up check-in for the current user
 * at the given time. The reply goes to punchTimeResult, which PunchCalendarFragment observes to
 * add the mark and update the stats.
 */
package com.zenlazo.learn.app.mine.punch

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.ext.request

class PunchTimeAction(
    private val fragment: PunchCalendarFragment,
    /**
     * 时间戳 精确到毫秒
     */
    private val time: Long
) : () -> Unit {

    override fun invoke() {
        val map = HashMap<String, String>()
        // Integer division drops the milliseconds, so 5,999 ms is sent as "5".
        map["punchTime"] = (time / 1000).toString()
        fragment.viewModel.request({ getApiService().getPunchTime(UserSession.getCurrentUserId(), map) }, fragment.viewModel.punchTimeResult, loadingMessage = "正在补打卡，请稍后……")
    }
}
