/*
 * Passes a new RomaChoiceKataEnterStrategy to navToKanaReview on the held fragment.
 * KanaInitViewClick22 hands this action to checkReviewData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaChoiceKataEnterStrategy

internal class KanaInitViewAction22(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(RomaChoiceKataEnterStrategy())
    }
}
