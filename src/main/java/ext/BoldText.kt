/*
 * Appends a label to a TextView with bold and colour spans over the whole label.
 */
package ext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/** Appends [label] to the text view in bold and in [color]. */
fun TextView.bold(label: String, color: Int) {
    val span = SpannableString(label)
    // Exclusive ends keep text inserted later at either edge out of the styling.
    span.setSpan(StyleSpan(Typeface.BOLD), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.setSpan(ForegroundColorSpan(color), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
}
