/*
 * On click, passes the current tuple's quick-voice review list, or null when no tuple is loaded,
 * to checkReviewData with a quick-voice navigation callback.
 */
package com.zenlazo.learn.app.kana

import android.view.View

class InitViewClick9(private val fragment: KanaFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        val data = fragment.kanaViewModel.kanaTuple.value
        KanaFragment.checkReviewData(data?.quickVoiceTotalReviewList, NavigateQuickVoiceCallback(fragment), fragment)
    }
}
