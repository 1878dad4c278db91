/*
 * Passes a new RomaHwrKataEnterStrategy to navToKanaReview on the held fragment.
 * KanaInitViewClick28 hands this action to checkReviewData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrKataEnterStrategy

internal class KanaInitViewAction28(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(RomaHwrKataEnterStrategy())
    }
}
