/*
 * Click handler that passes a new KanaInitViewAction6 to the fragment's checkData.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KanaInitViewClick6(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(KanaInitViewAction6(fragment))
    }
}
