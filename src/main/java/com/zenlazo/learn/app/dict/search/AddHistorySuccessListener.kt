/*
 * Success callback for adding history; it posts wordList's current list back to wordList so
 * observers see the in-place change.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal class AddHistorySuccessListener(
    private val viewModel: DictSearchViewModel
) : (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        viewModel.wordList.postValue(viewModel.wordList.value)
        LogUtil.log("增加历史记录成功")
    }
}
