/*
 * Click handler for the multi-test review entry: checkData gets a review action with its pending
 * and total lists, page type 3 and review type 4.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick14(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.multiTestReviewList,
            fragment,
            3,
            fragment.wordViewModel.wordTuple.value?.multiTestTotalReviewList,
            4
        ))
    }
}
