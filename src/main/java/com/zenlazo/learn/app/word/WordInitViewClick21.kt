/*
 * Click handler for the wordSpell review entry: checkData gets its pending and total lists, page
 * type 10 and review type 512.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick21(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.wordSpellReviewList,
            fragment,
            10,
            fragment.wordViewModel.wordTuple.value?.wordSpellTotalReviewList,
            512
        ))
    }
}
