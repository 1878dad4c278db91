package com.zenlazo.learn.app.kana

import android.view.View

//复习
internal class KanaInitViewClick3(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Navigation runs only after the fragment's data check passes, via the deferred
        // action.
        fragment.checkData(KanaInitViewAction3(fragment))
    }
}
