/*
 * Ignores the removal result and re-posts the same list instance so that observers redraw after
 * the in-place delete, then logs.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal class DeleteHistorySuccess(
    private val viewModel: GrammarSearchViewModel,
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        viewModel.historyList.postValue(viewModel.historyList.value)
        LogUtil.log("删除历史记录成功")
    }
}
