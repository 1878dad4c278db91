/*
 * Re-posts the already-mutated history list to its own LiveData so that observers see the in-place
 * change, then logs a fixed message.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal class AddHistorySuccess(
    private val viewModel: GrammarSearchViewModel,
) : (kotlin.Unit) -> kotlin.Unit {
    override fun invoke(it: kotlin.Unit) {
        viewModel.historyList.postValue(viewModel.historyList.value)
        LogUtil.log("增加历史记录成功")
    }
}
