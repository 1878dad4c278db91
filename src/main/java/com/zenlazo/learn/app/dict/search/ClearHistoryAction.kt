/*
 * Removes every given entry from wordList's list; returns null when no list is loaded.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

internal class ClearHistoryAction(
    private val viewModel: DictSearchViewModel,
    private val elements: List<DWordSearch>
) : () -> Boolean? {
    override fun invoke() = viewModel.wordList.value?.removeAll(elements)
}
