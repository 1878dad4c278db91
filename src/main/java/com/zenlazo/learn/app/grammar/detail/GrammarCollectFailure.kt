/*
 * Error callback for adding a default collection. It writes a failed CollectUiState2, built from
 * the grammar captured before the request, into collectState.
 */
package com.zenlazo.learn.app.grammar.detail

import org.json.JSONArray
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.network.AppException

class GrammarCollectFailure(private val viewModel: GrammarDetailViewModel,
                              private val grammar: Grammar
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        // Count and flag come from the captured grammar rather than the server, so observers get
        // back the state held before the request. Both arrays are empty and the error message
        // comes last.
        val collectUiState = CollectUiState2(
            false, grammar.collectCount, grammar.collectDef, grammar.objectId, JSONArray(), JSONArray(), it.errorMsg
        )
        viewModel.collectState.value = collectUiState
    }
}
