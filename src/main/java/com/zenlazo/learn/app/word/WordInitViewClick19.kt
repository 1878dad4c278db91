package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick19(
    private val fragment: WordFragment
) : (View) -> Unit {
    /**
     * Voice choice review: the total and pending lists go with codes 8 and 128.
     */
    override fun invoke(it: View) {
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.voiceXuanyiTotalReviewList,
            fragment,
            8,
            fragment.viewModel.wordTuple.value?.voiceXuanyiReviewList,
            128
        )
    }
}
