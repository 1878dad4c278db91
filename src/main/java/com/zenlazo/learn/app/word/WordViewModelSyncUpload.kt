/*
 * Sends recite plan data for the current user and returns the raw ApiResponse, leaving success
 * checks and exceptions to the caller.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/** 上传计划数据至服务器 */
internal suspend fun uploadRecitePlan(params: HashMap<String, String>): ApiResponse<Any> {
    return getApiService().uploadRecitePlanSync(UserSession.getCurrentUserId(), params)
}
