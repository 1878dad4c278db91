package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick21(
    private val fragment: WordFragment
) : (View) -> Unit {
    /**
     * Spelling review: the total list goes first and the pending list fourth, with codes 10 and
     * 512.
     */
    override fun invoke(it: View) {
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.wordSpellTotalReviewList,
            fragment,
            10,
            fragment.viewModel.wordTuple.value?.wordSpellReviewList,
            512
        )
    }
}
