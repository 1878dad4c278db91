/*
 * Reorders the view model's shared history list in place when a search is recorded. If the list
 * has not been loaded yet, it does nothing and returns null.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.app.grammar.common.GrammarSearch

internal class AddHistoryBlock(
    private val viewModel: GrammarSearchViewModel,
    private val search: GrammarSearch,
) : () -> Unit? {
    override fun invoke(): Unit? {
        // move the entry to the front, keeping at most 50 entries
        return viewModel.historyList.value?.run {
            // Duplicates are matched by objectId rather than by equality, so searching the same
            // item again leaves a single entry.
            val find = find { it.objectId == search.objectId }
            if (find != null) {
                remove(find)
            }
            // For example, 50 entries with no match drops the last one and then inserts, staying
            // at 50. If a match was removed first, 49 remain and nothing is dropped.
            if (size >= 50) {
                remove(this[size - 1])
            }
            add(0, search)
        }
    }
}
