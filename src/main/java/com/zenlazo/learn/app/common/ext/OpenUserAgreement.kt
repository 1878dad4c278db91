/*
 * Callback that opens the user agreement page in a web view from the given TextView.
 */
package com.zenlazo.learn.app.common.ext

import android.widget.TextView

class OpenUserAgreement(private val view: TextView) : () -> Unit {
    override fun invoke() = view.navToWebViewFromView("https://docs.example/user_agreement.html")
}
