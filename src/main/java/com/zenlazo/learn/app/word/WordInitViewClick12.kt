/*
 * Click handler that ignores the clicked view and passes the test-page navigation action to the
 * fragment's checkData.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick12(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(
            WordInitViewClick12Action(
                fragment
            )
        )
    }
}
