package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaRecite

internal class KanaInitViewAction3(private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        // Deferred action run by checkData; as KanaInitViewAction4, it opens the recite screen.
        fragment.navToKanaRecite()
    }
}
