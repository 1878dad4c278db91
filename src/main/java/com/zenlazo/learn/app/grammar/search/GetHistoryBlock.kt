/*
 * Builds the history list from a fixed key and the count 50, the same cap that AddHistoryBlock
 * enforces. Each call creates a new instance.
 */
package com.zenlazo.learn.app.grammar.search

import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

internal object GetHistoryBlock : () -> SolifyArrayList<GrammarSearch> {
    override fun invoke(): SolifyArrayList<GrammarSearch> = SolifyArrayList(
        "key_grammar_search_history",
        50,
    )
}
