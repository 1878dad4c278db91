/*
 * Click handler that passes checkReviewData the tuple's romajiChoiceHiraTotalReviewList, or null
 * when kanaTuple is unset, together with a new KanaInitViewAction21.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KanaInitViewClick21(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.romajiChoiceHiraTotalReviewList,
            KanaInitViewAction21(fragment),
            fragment
        )
    }
}
