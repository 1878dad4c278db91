/*
 * Click handler that passes the new-word study action to the fragment's checkData.
 */
package com.zenlazo.learn.app.word

import android.view.View

//所有新词学习
class WordInitViewClick10(
    private val fragment: WordFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(WordInitViewClick10Action(fragment))
    }
}
