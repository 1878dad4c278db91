/*
 * On click, runs the fragment's checkData with a KanaInitViewAction7 built for the same fragment.
 */
package com.zenlazo.learn.app.kana

import android.view.View

class InitViewClick7(private val fragment: KanaFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.checkData(KanaInitViewAction7(fragment))
    }
}
