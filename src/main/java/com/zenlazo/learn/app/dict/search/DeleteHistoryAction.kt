/*
 * Removes one entry from wordList's list; returns null when no list is loaded.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

internal class DeleteHistoryAction(
    private val viewModel: DictSearchViewModel,
    private val element: DWordSearch
) : () -> Boolean? {
    override fun invoke() = viewModel.wordList.value?.remove(element)
}
