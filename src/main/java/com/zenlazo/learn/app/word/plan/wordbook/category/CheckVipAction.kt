/*
 * A navigation callback that takes a NavController and does nothing when invoked.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import androidx.navigation.NavController

internal object CheckVipAction : (NavController) -> Unit {
    override fun invoke(called: NavController) {
        // Intentionally does nothing.
    }
}
