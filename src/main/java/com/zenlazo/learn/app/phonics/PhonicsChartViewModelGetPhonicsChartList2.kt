/*
 * Publishes the built list as ResultState.Success through setValue, which LiveData allows only on
 * the main thread.
 */
package com.zenlazo.learn.app.phonics

import app.result.ResultState
internal class PhonicsChartViewModelGetPhonicsChartList2(private val viewModel: PhonicsChartViewModel) : (List<PhonicsChart>) -> Unit {
    override fun invoke(it: List<PhonicsChart>) {
        this.viewModel.chartList.value = ResultState.Success(it)
    }
}
