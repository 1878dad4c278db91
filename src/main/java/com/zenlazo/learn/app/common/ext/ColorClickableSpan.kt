/*
 * A clickable text span that runs its callback on tap and draws its text underlined in the given
 * link color.
 */
package com.zenlazo.learn.app.common.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ColorClickableSpan(
    private val clickCallback: () -> Unit,
    private val linkColor: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickCallback.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = true
    }
}
