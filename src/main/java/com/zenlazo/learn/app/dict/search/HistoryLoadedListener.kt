/*
 * Sets the loaded history list as wordList's value; the add, delete and clear actions later edit
 * this list in place.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class HistoryLoadedListener(
    private val viewModel: DictSearchViewModel
) : (SolifyArrayList<DWordSearch>) -> Unit {
    override fun invoke(p1: SolifyArrayList<DWordSearch>) {
        viewModel.wordList.value = p1
    }
}
