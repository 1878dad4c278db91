/*
 * Holds the chart list as LiveData of ResultState. It fills that list through launchWithCache,
 * handing it a builder that picks rows by type, a success handler and an error handler.
 */
package com.zenlazo.learn.app.phonics

import com.zenlazo.learn.common.ext.launchWithCache
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.result.ResultState
class PhonicsChartViewModel : BaseViewModel() {
    val chartList: MutableLiveData<ResultState<List<PhonicsChart>>> = MutableLiveData()

    /**
     * 0 => 元音
     * 1 => 辅音
     * 其他值 => 其他
     */
    fun getPhonicsChartList(type: Int) {
        launchWithCache(
            PhonicsChartViewModelGetPhonicsChartList1(type, this),
            PhonicsChartViewModelGetPhonicsChartList2(this),
            PhonicsChartViewModelGetPhonicsChartList3(
                this
            )
        )
    }
}
