package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick16(
    private val fragment: WordFragment
) : (View) -> Unit {
    /**
     * Quick-voice review: the total list goes first and the pending list fourth, with codes 2 and
     * 2.
     */
    override fun invoke(it: View) {
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.quickVoiceTotalReviewList,
            fragment,
            2,
            fragment.viewModel.wordTuple.value?.quickVoiceReviewList,
            2
        )
    }
}
