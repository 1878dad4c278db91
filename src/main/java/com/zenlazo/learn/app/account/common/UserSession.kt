/*
 * Keeps the signed-in user in memory and in encrypted preferences as Gson JSON under one key, and
 * mirrors changes into the app view model's userInfo LiveData. The stored user is read back once,
 * when the object is first used. After that, saveUser, updateUser and clearUser each write the
 * preferences, the in-memory field and the LiveData together so the three stay in step. The query
 * helpers read only the in-memory field.
 */
package com.zenlazo.learn.app.account.common

import android.text.TextUtils
import com.google.gson.Gson
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.common.base.appContext
import com.pddstudio.preferences.encrypted.EncryptedPreferences

object UserSession {
    var currentUser: UserInfo? = null
    private val KEY_CURRENT_USER = "key_user_json"
    val preferences = EncryptedPreferences.Builder(appContext()).withEncryptionPassword("ENCRYPTION_PASSWORD_PLACEHOLDER").build()

    /**
     * Runs on first access of the object, so callers see the user that was persisted earlier.
     */
    init {
        preferences.getString(KEY_CURRENT_USER, "")
            .let { currentUser = Gson().fromJson(it, UserInfo::class.java) }
    }

    fun getCurrentUserId(): String {
        return currentUser?.objectId ?: ""
    }

    fun hasEmail(): Boolean {
        return !TextUtils.isEmpty(currentUser?.email)
    }

    fun isLoggedIn(): Boolean {
        return currentUser != null
    }

    fun isVip(): Boolean {
        return currentUser?.vipState == 1
    }

    /**
     * vipState 1 counts for both isVip and isMember, 2 counts only for isMember, and any other
     * value counts for neither.
     */
    fun isMember(): Boolean {
        return isVip() || currentUser?.vipState == 2
    }

    fun saveUser(user: UserInfo?) {
        if (user != null) {
            val currentUserJson: String = Gson().toJson(user)
            preferences.edit().putString(KEY_CURRENT_USER, currentUserJson).apply()
            currentUser = user
            appViewModel.userInfo.postValue(user)
            // Unlike updateUser, a save also drops the held AppDatabase instance.
            AppDatabase.instance = null
        }
    }

    fun clearUser() {
        preferences.edit().putString(KEY_CURRENT_USER, "").apply()
        currentUser = null
        // This sets value directly rather than posting it, so it must run on the main thread.
        appViewModel.userInfo.value = null
        AppDatabase.instance = null
    }

    /**
     * Forgets the signed-in user's link to one third-party platform ("weixin", "weibo" or "qq")
     * after an unbind, and stores the user again.
     */
    fun deleteAuth(snsType: String) {
        val user = currentUser ?: return
        // An unknown type changes no field, but the user is still stored again.
        when (snsType) {
            "weixin" -> user.weixinId = null
            "weibo" -> user.weiboId = null
            "qq" -> user.qqId = null
        }
        updateUser(user)
    }

    fun updateUser(user: UserInfo?) {
        user?.also {
            // Keep the session token of the stored user if there is one
            val localUser = currentUser
            // The stored token wins: with stored "a" and incoming "b", the result keeps "a". The
            // incoming token is used only when no user or no token is stored.
            user.sessionToken = localUser?.sessionToken ?: it.sessionToken
            val currentUserJson: String = Gson().toJson(it)
            preferences.edit().putString(KEY_CURRENT_USER, currentUserJson).apply()
            currentUser = user
            appViewModel.userInfo.postValue(user)
        }
    }
}
