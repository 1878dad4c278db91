package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navigateToEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaChoiceKataEnterStrategy

internal class KanaInitViewAction22(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        // Opens the strategy screen using RomaChoiceKataEnterStrategy, matching the romaji to
        // katakana choice list.
        navigateToEnterStrategy(fragment, RomaChoiceKataEnterStrategy())
    }
}
