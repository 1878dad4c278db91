/*
 * Click handler for the memory-card entry, passing its pending and total lists with page type 1
 * and review type 1 to checkData.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick15(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // 跳转记忆卡片
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.memoryCardReviewList,
            fragment,
            1,
            fragment.wordViewModel.wordTuple.value?.memoryCardTotalReviewList,
            1
        ))
    }
}
