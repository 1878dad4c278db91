/*
 * On click, passes checkReviewData the current kanaTuple's kataChoiceRomajiTotalReviewList, which
 * is null if no tuple is loaded, along with a new KataChoiceRomaEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KataChoiceRomaClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.kataChoiceRomajiTotalReviewList,
            KataChoiceRomaEnterAction(fragment),
            fragment
        )
    }
}
