/*
 * Returns a spannable copy of text with one stretch of characters drawn at a relative size.
 */
package textspan

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/** [text] with the characters from [range].first up to (not including) [range].last scaled by [scale]. */
fun sizeSpan(text: String, range: IntRange, scale: Float): CharSequence {
    val span = SpannableString(text)
    // With text "abcdef", range 1..3 and scale 2f, "bc" is drawn twice as large; 1..9 is cut at
    // the length, 6, giving "bcdef".
    span.setSpan(RelativeSizeSpan(scale), range.first, minOf(range.last, text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}
