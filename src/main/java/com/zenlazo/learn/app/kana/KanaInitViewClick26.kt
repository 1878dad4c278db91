/*
 * Click handler that passes checkReviewData the tuple's kataHwrHiraTotalReviewList, or null when
 * kanaTuple is unset, together with a new KanaInitViewAction26.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KanaInitViewClick26(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.kataHwrHiraTotalReviewList,
            KanaInitViewAction26(fragment),
            fragment
        )
    }
}
