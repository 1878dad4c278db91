package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick15(
    private val fragment: WordFragment
) : (View) -> Unit {
    /**
     * Memory-card review: the total and pending lists go with codes 1 and 1.
     */
    override fun invoke(it: View) {
        // 跳转记忆卡片
        WordFragment.checkReviewData(
            fragment.viewModel.wordTuple.value?.memoryCardTotalReviewList,
            fragment,
            1,
            fragment.viewModel.wordTuple.value?.memoryCardReviewList,
            1
        )
    }
}
