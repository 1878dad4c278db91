/*
 * When invoked, navigates the fragment to the kana card screen through navToKanaCard.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaCard

class NavigateMemoryReviewCallback(private val fragment: KanaFragment) : () -> Unit {

    override fun invoke() {
        fragment.navToKanaCard()
    }
}
