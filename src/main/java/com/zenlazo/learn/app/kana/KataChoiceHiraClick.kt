/*
 * On click, passes checkReviewData the current kanaTuple's kataChoiceHiraTotalReviewList, which is
 * null if no tuple is loaded, along with a new KataChoiceHiraEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KataChoiceHiraClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.kataChoiceHiraTotalReviewList,
            KataChoiceHiraEnterAction(fragment),
            fragment
        )
    }
}
