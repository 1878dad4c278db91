/*
 * On click, passes checkReviewData the current kanaTuple's voiceChoiceRomajiTotalReviewList, which
 * is null if no tuple is loaded, along with a new VoiceChoiceRomaEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class VoiceChoiceRomaClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.voiceChoiceRomajiTotalReviewList,
            VoiceChoiceRomaEnterAction(fragment),
            fragment
        )
    }
}
