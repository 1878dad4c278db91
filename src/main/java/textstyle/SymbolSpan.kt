/*
 * Shrinks and lifts the spanned characters, with the same change for measuring and drawing, so the
 * laid-out width matches the painted glyphs.
 */
package textstyle

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned characters smaller and raised, as the schwa of a syllabic phonetic symbol
 * (the "ə" of "əl").
 */
class SymbolSpan : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = updateMeasureState(paint)

    override fun updateMeasureState(paint: TextPaint) {
        // ascent() is negative, so adding a third of it moves the baseline up; it is read before
        // the shrink, so size-30 text is lifted by a third of the size-30 ascent and drawn at 21.
        paint.baselineShift += (paint.ascent() / 3).toInt()
        paint.textSize = paint.textSize * 0.7f
    }
}
