/*
 * On click, passes checkReviewData the current kanaTuple's hiraChoiceRomajiTotalReviewList, which
 * is null if no tuple is loaded, along with a new HiraChoiceRomaEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class HiraChoiceRomaClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.hiraChoiceRomajiTotalReviewList,
            HiraChoiceRomaEnterAction(fragment),
            fragment
        )
    }
}
