/*
 * Click handler for the englishXuanyi review entry: checkData gets its pending and total lists,
 * page type 4 and review type 8.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick17(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.englishXuanyiReviewList,
            fragment,
            4,
            fragment.wordViewModel.wordTuple.value?.englishXuanyiTotalReviewList,
            8
        ))
    }
}
