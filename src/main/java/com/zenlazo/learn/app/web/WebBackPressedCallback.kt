/*
 * Forwards every back key press on the web screen to the fragment's navigateBack, and is enabled
 * from the moment it is created.
 */
package com.zenlazo.learn.app.web

import androidx.activity.OnBackPressedCallback

/** The web page's back key: goes back in the page's history, or leaves the page. */
class WebBackPressedCallback(private val fragment: WebFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navigateBack()
    }
}
