/*
 * Fetches the current user's info, sending along a device id kept in private shared preferences.
 */
package com.zenlazo.learn.app.account.common

import android.content.Context
import android.text.TextUtils
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.UUID

suspend fun fetchUserInfoUpdate(): ApiResponse<UserInfo> {
    val userId = UserSession.getCurrentUserId()
    val prefs = appContext().getSharedPreferences("pref_name_unique_id", Context.MODE_PRIVATE)
    var uniAppId = prefs.getString("unique_id", "")
    // The device id is generated once and then kept in the preferences
    if (TextUtils.isEmpty(uniAppId)) {
        // Dashes are stripped, so the stored id is 32 hex characters.
        uniAppId = UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString("unique_id", uniAppId).apply()
    }
    // The !! holds because TextUtils.isEmpty treats null as empty, so a null value was replaced
    // above.
    return getApiService().getUserInfo(userId, uniAppId!!)
}
