/*
 * Click handler for the voiceXuanyi review entry: checkData gets its pending and total lists, page
 * type 8 and review type 128.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick19(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.voiceXuanyiReviewList,
            fragment,
            8,
            fragment.wordViewModel.wordTuple.value?.voiceXuanyiTotalReviewList,
            128
        ))
    }
}
