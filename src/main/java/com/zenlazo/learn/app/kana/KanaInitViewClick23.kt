/*
 * Click handler that passes checkReviewData the tuple's voiceHwrHiraTotalReviewList, or null when
 * kanaTuple is unset, together with a new KanaInitViewAction23.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KanaInitViewClick23(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.voiceHwrHiraTotalReviewList,
            KanaInitViewAction23(fragment),
            fragment
        )
    }
}
