/*
 * On click, passes checkReviewData the current kanaTuple's voiceChoiceHiraTotalReviewList, which
 * is null if no tuple is loaded, along with a new VoiceChoiceHiraEnterAction.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class VoiceChoiceHiraClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaFragment.checkReviewData(
            fragment.kanaViewModel.kanaTuple.value?.voiceChoiceHiraTotalReviewList,
            VoiceChoiceHiraEnterAction(fragment),
            fragment
        )
    }
}
