/*
 * Passes a new HiraHwrKataEnterStrategy to navToKanaReview on the held fragment.
 * KanaInitViewClick25 hands this action to checkReviewData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.HiraHwrKataEnterStrategy

internal class KanaInitViewAction25(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(HiraHwrKataEnterStrategy())
    }
}
