/*
 * Click handler that passes checkReviewData the tuple's hiraHwrKataTotalReviewList, or null when
 * kanaTuple is unset, together with a new KanaInitViewAction25.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KanaInitViewClick25(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.hiraHwrKataTotalReviewList,
            KanaInitViewAction25(fragment),
            fragment
        )
    }
}
