/*
 * On click, passes checkReviewData the current kanaTuple's hiraChoiceVoiceTotalReviewList, which
 * is null if no tuple is loaded, along with a new HiraChoiceVoiceEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class HiraChoiceVoiceClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.hiraChoiceVoiceTotalReviewList,
            HiraChoiceVoiceEnterAction(fragment),
            fragment
        )
    }
}
