/*
 * Loads membership price options and creates orders, publishing results through two LiveData
 * fields for the pay screen to observe. getPayInfoData maps success and failure into
 * ListDataUiState. createOrderInfo sends the params with the current user id and hands
 * orderInfoState to request to fill.
 */
package com.zenlazo.learn.app.mine.pay

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.ui.state.ListDataUiState
import app.result.ResultState
import com.zenlazo.learn.common.ext.request

class PayViewModel : BaseViewModel() {

    val payInfoState = MutableLiveData<ListDataUiState<PayInfo>>()
    val orderInfoState = MutableLiveData<ResultState<OrderInfo>>()

    var searchKey = ""
    var currentPage = 0
    var pageSize = 0

    /**
     * 获取支付信息列表
     */
    fun getPayInfoData() {
        request({ apiService.getPayInfos() }, {
            // The list is treated as a single page: hasMore and isRefresh are always false, and an
            // empty response sets isEmpty.
            payInfoState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isEmpty(),
                hasMore = false,
                isFirstEmpty = false,
                listData = it
            )
        }, {
            // On failure, the error message is carried along and the list is replaced with an
            // empty one.
            payInfoState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf()
            )
        })
    }

    fun createOrderInfo(params: HashMap<String, String>) {
        request({ apiService.createOrder(UserSession.getCurrentUserId(), params) }, orderInfoState)
    }
}
