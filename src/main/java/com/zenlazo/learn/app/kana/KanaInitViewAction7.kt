/*
 * Passes a new MultiTestEnterStrategy to navToKanaReview on the held fragment, creating a fresh
 * strategy object on each invocation.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy

internal class KanaInitViewAction7(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(MultiTestEnterStrategy())
    }
}
