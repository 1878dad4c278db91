/*
 * Makes the whole label one coloured, clickable span and appends it after the view's existing
 * text; ColorClickableSpan holds both the action and the colour.
 */
package textspan

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.zenlazo.learn.app.common.ext.ColorClickableSpan

/** Appends [label] to the text view as an underlined link in [color] that runs [onClick]. */
fun appendClickableText(textView: TextView, label: String, color: Int, onClick: () -> Unit) {
    val link = SpannableString(label)
    link.setSpan(ColorClickableSpan(onClick, color), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.append(link)
    // Without a LinkMovementMethod the TextView does not route taps to its ClickableSpans, so
    // onClick would never run.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
