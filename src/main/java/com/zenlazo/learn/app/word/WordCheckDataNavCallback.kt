/*
 * Wraps a no-argument action as a NavController callback that ignores the controller passed in.
 */
package com.zenlazo.learn.app.word

import androidx.navigation.NavController

class WordCheckDataNavCallback(
    private val afterCheckAction: () -> Unit
) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        afterCheckAction.invoke()
    }
}
