/*
 * Click handler for the blankSpell review entry; with no snapshot both lists are null, so the
 * action only shows its completion toast.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick22(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.blankSpellReviewList,
            fragment,
            11,
            fragment.wordViewModel.wordTuple.value?.blankSpellTotalReviewList,
            1024
        ))
    }
}
