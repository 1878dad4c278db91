package com.zenlazo.learn.app.kana

import android.view.View

internal class KataChoiceVoiceClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Gates entry on the katakana-to-voice list; null or empty shows the completion toast
        // instead.
        KanaFragment.checkReviewData(
            fragment.viewModel.kanaTuple.value?.kataChoiceVoiceTotalReviewList,
            KataChoiceVoiceEnterAction(fragment),
            fragment
        )
    }
}
