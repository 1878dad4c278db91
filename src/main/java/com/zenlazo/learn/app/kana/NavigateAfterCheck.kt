/*
 * Adapts a no-argument action into a NavController callback and ignores the controller that is
 * passed in.
 */
package com.zenlazo.learn.app.kana

import androidx.navigation.NavController

internal class NavigateAfterCheck(private val afterCheckAction: () -> Unit) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        afterCheckAction.invoke()
    }
}
