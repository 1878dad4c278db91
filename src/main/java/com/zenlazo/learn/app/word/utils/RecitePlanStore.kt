/*
 * Saves and loads the recite plan as Gson JSON in the shared_file_config_other preferences. The
 * key ends in the current user id, so each user signed in on the device has a separate entry.
 */
package com.zenlazo.learn.app.word.utils

import com.google.gson.Gson
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

/**
 * The current user's recite plan, kept in preferences; an empty plan (no objectId) means none.
 */
object RecitePlanStore {

    fun saveRecitePlan(plan: RecitePlan) {
        val uid = UserSession.getCurrentUserId()
        sp("shared_file_config_other").putString("key_recite_plan$uid", Gson().toJson(plan))
    }

    fun loadRecitePlan(): RecitePlan {
        val uid = UserSession.getCurrentUserId()
        val json = sp("shared_file_config_other").getString("key_recite_plan$uid", "")
        // A missing entry, JSON that Gson cannot parse, and a JSON null all fall back to the empty
        // plan instead of throwing.
        val plan = if (json.isNullOrEmpty()) null else runCatching { Gson().fromJson(json, RecitePlan::class.java) }.getOrNull()
        // The fallback is a new object on every call, so changing it never changes what is stored.
        return plan ?: RecitePlan("", "", 0, 0, 0, 0, 0L, 0L, false, true, 0L)
    }
}
