/*
 * Passes a new VoiceHwrHiraEnterStrategy to navToKanaReview on the held fragment.
 * KanaInitViewClick23 hands this action to checkReviewData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrHiraEnterStrategy

internal class KanaInitViewAction23(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(VoiceHwrHiraEnterStrategy())
    }
}
