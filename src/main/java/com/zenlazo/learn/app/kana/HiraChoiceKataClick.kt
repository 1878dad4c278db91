/*
 * On click, passes checkReviewData the current kanaTuple's hiraChoiceKataTotalReviewList, which is
 * null if no tuple is loaded, along with a new HiraChoiceKataEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class HiraChoiceKataClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.hiraChoiceKataTotalReviewList,
            HiraChoiceKataEnterAction(fragment),
            fragment
        )
    }
}
