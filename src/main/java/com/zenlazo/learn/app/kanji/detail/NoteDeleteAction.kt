/*
 * When invoked as a () -> Unit, deletes the kanji's note through the view model using its
 * objectId.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.kanji.common.Kanji

internal class NoteDeleteAction(
    private val mViewModel: KanjiDetailViewModel,
    private val kanji: Kanji
) :
    () -> Unit {

    override fun invoke() {
        val kanjiId: String = kanji.objectId

        mViewModel.deleteKanjiNote(kanjiId)
    }
}
