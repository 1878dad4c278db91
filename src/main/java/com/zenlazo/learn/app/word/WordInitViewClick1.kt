/*
 * Click handler that ignores the clicked view and sends the word fragment to the word list.
 */
package com.zenlazo.learn.app.word

import android.view.View
import com.zenlazo.learn.app.common.ext.navToWordList

class WordInitViewClick1(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.navToWordList()
    }
}
