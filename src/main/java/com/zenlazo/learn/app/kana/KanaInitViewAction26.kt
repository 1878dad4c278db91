/*
 * Passes a new KataHwrHiraEnterStrategy to navToKanaReview on the held fragment.
 * KanaInitViewClick26 hands this action to checkReviewData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.KataHwrHiraEnterStrategy

internal class KanaInitViewAction26(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(KataHwrHiraEnterStrategy())
    }
}
