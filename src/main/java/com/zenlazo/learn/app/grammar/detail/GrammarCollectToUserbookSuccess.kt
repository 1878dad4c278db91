/*
 * Success callback for the user book update. It echoes the add and delete arrays sent with the
 * request back to userBookCollectState.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import org.json.JSONArray

class GrammarCollectToUserbookSuccess(
    private val saveJsonArray: JSONArray?,
    private val deleteJsonArray: JSONArray?,
    private val viewModel: GrammarDetailViewModel
) : (Grammar) -> Unit {
    override fun invoke(it: Grammar) {
        // Null arrays become empty ones. Count and flag come from the server's grammar, while the
        // arrays are the client's own lists and not read from the response.
        val collectUiState = CollectUiState2(
            true, it.collectCount, it.collectDef, it.objectId, saveJsonArray ?: JSONArray(), deleteJsonArray ?: JSONArray()
        )
        viewModel.userBookCollectState.value = collectUiState
    }
}
