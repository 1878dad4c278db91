/*
 * Passes a new VoiceHwrKataEnterStrategy to navToKanaReview on the held fragment.
 * KanaInitViewClick24 hands this action to checkReviewData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrKataEnterStrategy

internal class KanaInitViewAction24(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(VoiceHwrKataEnterStrategy())
    }
}
