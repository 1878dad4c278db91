/*
 * On click, passes checkReviewData the current kanaTuple's multiTestTotalReviewList, which is null
 * if no tuple is loaded, along with a new MultiTestEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class MultiTestClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.multiTestTotalReviewList,
            MultiTestEnterAction(fragment),
            fragment
        )
    }
}
