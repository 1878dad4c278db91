package com.zenlazo.learn.app.mine.vip

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserInfo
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
        request({ invitedByFriendRequest(params).also { if (it.isSuccess()) invitedByFriendOnSuccess(it.responseData) } }, invitedByFriendResult, {})
    }

    /**
     * Claims the rating reward (vipType 5); a successful answer updates the session user, and the
     * result reaches userInfo.
     */
    fun rateApp() {
        request({ rateAppRequest(hashMapOf("vipType" to "5")).also { if (it.isSuccess()) rateAppOnSuccess(it.responseData) } }, userInfo)
    }

    /**
     * Verifies a watched reward ad by its transaction id; a successful answer updates the session
     * user, and the result reaches shareResult.
     */
    fun verifyAdReward(transId: String) {
        request({ verifyAdRewardRequest(hashMapOf("transId" to transId)).also { if (it.isSuccess()) verifyAdRewardOnSuccess(it.responseData) } }, shareResult)
    }

}
