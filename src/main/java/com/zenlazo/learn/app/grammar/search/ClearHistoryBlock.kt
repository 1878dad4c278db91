/*
 * Removes every given entry from the loaded history list in place. It yields null when the list is
 * unloaded; otherwise it yields whether anything was removed.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.app.grammar.common.GrammarSearch

internal class ClearHistoryBlock(
    private val viewModel: GrammarSearchViewModel,
    private val elements: List<GrammarSearch>,
) : () -> Boolean? {
    override fun invoke(): Boolean? = viewModel.historyList.value?.removeAll(elements)
}
