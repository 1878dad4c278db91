package uiext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/** Appends [text] to the text view in [color], its size scaled by [sizeScale]. */
fun TextView.appendColoredText(text: String, color: Int, sizeScale: Float) {
    val span = SpannableString(text)
    span.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.setSpan(RelativeSizeSpan(sizeScale), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
}
