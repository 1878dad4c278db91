/*
 * When invoked, navigates the fragment to the quick-voice screen through navToKanaQuick.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaQuick

class NavigateQuickVoiceCallback(private val fragment: KanaFragment) : () -> Unit {

    override fun invoke() {
        fragment.navToKanaQuick()
    }
}
