/*
 * Callback that opens the privacy agreement page in a web view from the given TextView.
 */
package com.zenlazo.learn.app.common.ext

import android.widget.TextView

class OpenPrivacyAgreement(private val view: TextView) : () -> Unit {
    override fun invoke() = view.navToWebViewFromView("https://docs.example/privacy_agreement.html")
}
