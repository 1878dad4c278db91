/*
 * Binds a word to its view model so invoking this deletes that word's note.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord

class DictWordNoteDeleteAction(private val model: DictWordDetailViewModel, private val word: DWord) : () -> Unit {

    override fun invoke() {
        model.deleteWordNote(word)
    }
}
