/*
 * On any failure, posts ResultState.Error with code 0 and a fixed retry message. Using postValue
 * lets this run off the main thread.
 */
package com.zenlazo.learn.app.phonics

import com.zenlazo.learn.common.network.AppException
import app.result.ResultState
internal class PhonicsChartViewModelGetPhonicsChartList3(private val viewModel: PhonicsChartViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        this.viewModel.chartList.postValue(ResultState.Error(AppException(0, "数据加载错误，请重试")))
    }
}
