/*
 * Passes a new RomaHwrHiraEnterStrategy to navToKanaReview on the held fragment.
 * KanaInitViewClick27 hands this action to checkReviewData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrHiraEnterStrategy

internal class KanaInitViewAction27(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(RomaHwrHiraEnterStrategy())
    }
}
