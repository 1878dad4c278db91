/*
 * Loads the emergency list through request and publishes each outcome to emergencyLiveData as a
 * ListDataUiState, which EmergencyFragment observes. Every call loads the whole list with no
 * paging.
 */
package com.zenlazo.learn.app.conversation.emergency

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import app.ui.state.ListDataUiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

class EmergencyViewModel : BaseViewModel() {
    val emergencyLiveData = MutableLiveData<ListDataUiState<Emergency>>()

    fun getEmergency() {
        request({
            getApiService().getEmergencies()
        }, onSuccess = {
            val mListState = ListDataUiState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isEmpty(),
                hasMore = false,
                isFirstEmpty = false,
                listData = it
            )
            emergencyLiveData.value = mListState
        }, onError = {
            emergencyLiveData.value = ListDataUiState<Emergency>(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf()
            )
        })
    }
}
