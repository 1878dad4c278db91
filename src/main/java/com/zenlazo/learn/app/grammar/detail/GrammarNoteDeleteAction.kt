/*
 * Function object that, when invoked, asks the view model to delete the note for the given
 * grammar's objectId.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.grammar.common.Grammar

class GrammarNoteDeleteAction(
    private val viewModel: GrammarDetailViewModel,
    private val grammar: Grammar
) : () -> Unit {

    override fun invoke() {
        viewModel.deleteGrammarNote(grammar.objectId)
    }
}
