/*
 * Fetches the recite plan for the current user, passes params through unchanged and returns the
 * ApiResponse without checking success or catching errors.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.word.common.RecitePlan
import java.util.HashMap

/** 从服务器下载计划数据 */
internal suspend fun downloadRecitePlan(params: HashMap<String, String>): ApiResponse<RecitePlan> {
    return getApiService().downloadRecitePlanSync(UserSession.getCurrentUserId(), params)
}
