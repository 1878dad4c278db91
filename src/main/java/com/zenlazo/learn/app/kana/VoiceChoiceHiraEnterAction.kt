/*
 * Each time it runs, calls navToKanaReview on the fragment with a new
 * VoiceChoiceHiraEnterStrategy, without checking any review list itself.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceChoiceHiraEnterStrategy

internal class VoiceChoiceHiraEnterAction(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        fragment.navToKanaReview(VoiceChoiceHiraEnterStrategy())
    }
}
