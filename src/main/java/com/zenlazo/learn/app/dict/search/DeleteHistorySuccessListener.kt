/*
 * Success callback for deleting history; it posts wordList's current list back to wordList so
 * observers see the removal.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal class DeleteHistorySuccessListener(
    private val viewModel: DictSearchViewModel
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        viewModel.wordList.postValue(viewModel.wordList.value)
        LogUtil.log("删除历史记录成功")
    }
}
