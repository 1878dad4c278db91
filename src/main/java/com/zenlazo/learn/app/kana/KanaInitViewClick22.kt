/*
 * Click handler that passes checkReviewData the tuple's romajiChoiceKataTotalReviewList, or null
 * when kanaTuple is unset, together with a new KanaInitViewAction22.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KanaInitViewClick22(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.romajiChoiceKataTotalReviewList,
            KanaInitViewAction22(fragment),
            fragment
        )
    }
}
