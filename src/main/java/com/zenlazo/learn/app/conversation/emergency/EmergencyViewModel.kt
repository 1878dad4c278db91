package com.zenlazo.learn.app.conversation.emergency

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import app.ui.state.ListState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

class EmergencyViewModel : BaseViewModel() {
    val emergencyLiveData = MutableLiveData<ListState<Emergency>>()

    /**
     * Each call reloads the full list. On error an empty list carries the message, and the
     * fragment shows its error page.
     */
    fun getEmergency() {
        launchRequest({
            getApiService().getEmergencies()
        }, onSuccess = {
            val mListState = ListState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isEmpty(),
                hasMore = false,
                isFirstEmpty = false,
                listData = it
            )
            emergencyLiveData.value = mListState
        }, onError = {
            emergencyLiveData.value = ListState<Emergency>(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf()
            )
        })
    }
}
