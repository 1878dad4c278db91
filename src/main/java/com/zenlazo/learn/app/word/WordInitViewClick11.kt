/*
 * Click handler that ignores the clicked view and hands the normal-review navigation action to the
 * fragment's checkData.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick11(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(
            WordInitViewClick11Action(
                fragment
            )
        )
    }
}
