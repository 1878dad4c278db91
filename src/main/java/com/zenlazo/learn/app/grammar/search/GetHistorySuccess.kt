/*
 * Installs the loaded list as the view model's history using setValue, which LiveData allows only
 * on the main thread. The other history handlers use postValue instead.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class GetHistorySuccess(
    private val viewModel: GrammarSearchViewModel,
) : (SolifyArrayList<GrammarSearch>) -> Unit {
    override fun invoke(it: SolifyArrayList<GrammarSearch>) {
        viewModel.historyList.value = it
    }
}
