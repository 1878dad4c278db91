/*
 * Click handler that ignores the clicked view and calls the fragment's refreshData.
 */
package com.zenlazo.learn.app.word

import android.view.View

class WordInitViewClick2(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.refreshData()
    }
}
