/*
 * Click handler for the chineseXuanci review entry: checkData gets its pending and total lists,
 * page type 5 and review type 16.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick18(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordCheckReviewDataAction(
            fragment.wordViewModel.wordTuple.value?.chineseXuanciReviewList,
            fragment,
            5,
            fragment.wordViewModel.wordTuple.value?.chineseXuanciTotalReviewList,
            16
        ))
    }
}
