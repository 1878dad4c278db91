/*
 * Error callback for the user book update. It reports the failure on userBookCollectState, not
 * collectState, using the grammar captured before the request.
 */
package com.zenlazo.learn.app.grammar.detail

import org.json.JSONArray
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.network.AppException

class GrammarCollectToUserbookFailure(private val viewModel: GrammarDetailViewModel,
                            private val grammar: Grammar
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        // The empty arrays report no book changes, and the exception's message travels as the last
        // argument.
        val collectUiState = CollectUiState2(
            false, grammar.collectCount, grammar.collectDef, grammar.objectId, JSONArray(), JSONArray(), it.errorMsg
        )
        viewModel.userBookCollectState.value = collectUiState
    }
}
