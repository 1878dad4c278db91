/*
 * Click handler that passes a new KanaInitViewAction4 to the fragment's checkData.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KanaInitViewClick4(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(KanaInitViewAction4(fragment))
    }
}
