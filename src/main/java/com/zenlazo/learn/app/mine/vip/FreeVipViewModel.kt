package com.zenlazo.learn.app.mine.vip

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import app.result.ResultState
class FreeVipViewModel : BaseViewModel() {

    val userInfo: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()

    val invitedByFriendResult: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()

    val shareResult: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()

    /**
     * The code is sent under the "inviteCode" key; the result, success or error, is posted to
     * invitedByFriendResult.
     */
    fun invitedByFriend(inviteCode: String) {
        val params = hashMapOf("inviteCode" to inviteCode)
        request({ apiService.getInvitedFriends(UserSession.getCurrentUserId(), params) }, invitedByFriendResult, {})
    }

}
