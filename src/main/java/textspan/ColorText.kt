/*
 * Appends a label styled by spans that cover exactly its characters, so the view's earlier text
 * keeps its own look.
 */
package textspan

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/** Appends [label] to the text view in [color]. */
fun TextView.appendColorText(label: String, color: Int) {
    val span = SpannableString(label)
    // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to characters inserted right at
    // either edge of the label.
    span.setSpan(ForegroundColorSpan(color), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
}

/** Appends [label] to the text view in [color], its size scaled by [scale]. */
fun TextView.appendScaledColorText(label: String, color: Int, scale: Float) {
    val span = SpannableString(label)
    span.setSpan(ForegroundColorSpan(color), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The size span multiplies the view's text size: a scale of 1.5 on 14sp text draws the label
    // at 21sp.
    span.setSpan(RelativeSizeSpan(scale), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
}
