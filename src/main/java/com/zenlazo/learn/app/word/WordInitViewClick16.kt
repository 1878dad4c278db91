/*
 * Click handler for the quick-voice review entry: checkData gets its pending and total lists, page
 * type 2 and review type 2.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick16(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.quickVoiceReviewList,
            fragment,
            2,
            fragment.wordViewModel.wordTuple.value?.quickVoiceTotalReviewList,
            2
        ))
    }
}
