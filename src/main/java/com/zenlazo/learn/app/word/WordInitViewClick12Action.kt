/*
 * Action that opens the test page by calling navigateToTestPage with the fragment.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.ext.navigateToTestPage

class WordInitViewClick12Action(
    private val fragment: WordFragment
) : () -> Unit {
    override fun invoke() {
        navigateToTestPage(fragment)
    }
}
