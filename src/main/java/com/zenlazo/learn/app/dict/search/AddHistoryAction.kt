/*
 * Moves a search to the front of the history in wordList, removing an older entry with the same
 * objectId; does nothing and returns null if no list is loaded.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

internal class AddHistoryAction(
    private val viewModel: DictSearchViewModel,
    private val search: DWordSearch
) : () -> Unit? {
    override fun invoke(): Unit? {
        return viewModel.wordList.value?.run {
            val objectId = search.objectId
            this.firstOrNull { it.objectId == objectId }?.let { remove(it) }
            // This caps the history at 50: a full list of 50 loses its last entry, so the insert
            // leaves 50.
            if (size >= 50) {
                remove(last())
            }
            add(0, search)
        }
    }
}
