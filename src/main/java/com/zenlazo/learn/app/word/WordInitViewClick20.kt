/*
 * Click handler for the wordCombine review entry: checkData gets its pending and total lists, page
 * type 9 and review type 256.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick20(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.wordCombineReviewList,
            fragment,
            9,
            fragment.wordViewModel.wordTuple.value?.wordCombineTotalReviewList,
            256
        ))
    }
}
