/*
 * Passes a new RomaChoiceHiraEnterStrategy to navToKanaReview on the held fragment.
 * KanaInitViewClick21 hands this action to checkReviewData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaChoiceHiraEnterStrategy

internal class KanaInitViewAction21(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(RomaChoiceHiraEnterStrategy())
    }
}
