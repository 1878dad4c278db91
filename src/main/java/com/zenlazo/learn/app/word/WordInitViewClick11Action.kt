/*
 * Action that opens normal review by calling navigateToNormalReview with the fragment.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.ext.navigateToNormalReview

class WordInitViewClick11Action(
    private val fragment: WordFragment
) : () -> Unit {
    override fun invoke() {
        navigateToNormalReview(fragment)
    }
}
