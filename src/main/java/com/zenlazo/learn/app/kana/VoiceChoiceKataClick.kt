/*
 * On click, passes checkReviewData the current kanaTuple's voiceChoiceKataTotalReviewList, which
 * is null if no tuple is loaded, along with a new VoiceChoiceKataEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class VoiceChoiceKataClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.voiceChoiceKataTotalReviewList,
            VoiceChoiceKataEnterAction(fragment),
            fragment
        )
    }
}
