/*
 * Returns a spannable copy of a string with one stretch of characters coloured.
 */
package textspan

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** This text with the characters from [range].first up to (not including) [range].last in [color]. */
fun String.highlight(range: IntRange, color: Int): CharSequence {
    val span = SpannableString(this)
    // The end is clamped to the length: "abcdef".highlight(2..4, c) colours "cd", and 2..10 stops
    // at 6, colouring "cdef".
    span.setSpan(ForegroundColorSpan(color), range.first, minOf(range.last, length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}
