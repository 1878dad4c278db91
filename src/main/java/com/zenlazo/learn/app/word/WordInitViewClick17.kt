package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick17(
    private val fragment: WordFragment
) : (View) -> Unit {
    /**
     * English choice review: the total and pending lists go with codes 4 and 8.
     */
    override fun invoke(it: View) {
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.englishXuanyiTotalReviewList,
            fragment,
            4,
            fragment.viewModel.wordTuple.value?.englishXuanyiReviewList,
            8
        )
    }
}
