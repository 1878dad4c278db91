/*
 * Creates the search-history list, using a separate key for verb history and for general history.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class HistoryListProvider(private val isVerb: Boolean) : () -> SolifyArrayList<DWordSearch> {
    override fun invoke(): SolifyArrayList<DWordSearch> {
        val key = if (isVerb) "key_dict_verb_search_history" else "key_dict_search_history"
        // The 50 passed here is the same limit AddHistoryAction enforces when it inserts.
        return SolifyArrayList<DWordSearch>(key, 50)
    }
}
