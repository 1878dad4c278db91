/*
 * Click handler that passes a new ReciteCallback for the fragment to checkData.
 */
package com.zenlazo.learn.app.kana

import android.view.View

internal class KanaInitViewClick5(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(ReciteCallback(fragment))
    }
}
