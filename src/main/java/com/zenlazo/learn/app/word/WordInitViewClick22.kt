package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick22(
    private val fragment: WordFragment
) : (View) -> Unit {
    /**
     * Blank-spelling review: the total and pending lists go with codes 11 and 1024.
     */
    override fun invoke(it: View) {
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.blankSpellTotalReviewList,
            fragment,
            11,
            fragment.viewModel.wordTuple.value?.blankSpellReviewList,
            1024
        )
    }
}
