/*
 * Success callback for removing a default collection. It publishes the returned grammar's count,
 * flag and id to collectState.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import org.json.JSONArray

class DeleteGrammarCollectSuccess(private val viewModel: GrammarDetailViewModel) : (Grammar) -> Unit {

    override fun invoke(it: Grammar) {
        val jsonArray = JSONArray()
        // "default" goes into the sixth argument, while the fifth stays empty;
        // GrammarCollectSuccess places it in the fifth instead.
        jsonArray.put("default")
        val collectUiState = CollectUiState2(
            true, it.collectCount, it.collectDef, it.objectId, JSONArray(), jsonArray
        )
        viewModel.collectState.value = collectUiState

    }
}
