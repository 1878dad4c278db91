/*
 * Removes one entry by equality from the loaded history list. It yields null if the list is
 * unloaded; otherwise it yields whether the entry was present.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.app.grammar.common.GrammarSearch

internal class DeleteHistoryBlock(
    private val viewModel: GrammarSearchViewModel,
    private val element: GrammarSearch,
) : () -> Boolean? {
    override fun invoke(): Boolean? = viewModel.historyList.value?.remove(element)
}
