/*
 * On click, passes checkReviewData the current kanaTuple's romajiChoiceVoiceTotalReviewList, which
 * is null if no tuple is loaded, along with a new RomaChoiceVoiceEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class RomaChoiceVoiceClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.romajiChoiceVoiceTotalReviewList,
            RomaChoiceVoiceEnterAction(fragment),
            fragment
        )
    }
}
