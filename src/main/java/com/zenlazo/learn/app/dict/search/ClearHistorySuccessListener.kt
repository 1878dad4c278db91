/*
 * Success callback for clearing history; it posts wordList's current list back to wordList so
 * observers see the removals.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal class ClearHistorySuccessListener(
    private val viewModel: DictSearchViewModel
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        viewModel.wordList.postValue(viewModel.wordList.value)
        LogUtil.log("清空历史记录成功")
    }
}
