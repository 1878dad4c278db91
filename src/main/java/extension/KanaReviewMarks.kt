/*
 * Sets or clears one mode's bit of Kana.review and keeps the other bits: 0b0101 marked with 0b0010
 * gives 0b0111.
 */
package extension

import com.zenlazo.learn.app.kana.common.Kana

/** Marks the kana reviewed in the mode [reviewType] (one bit of Kana.review). */
fun Kana.markReviewed(reviewType: Int) {
    review = review or reviewType
}

/** Clears the mode [reviewType] from the kana's reviewed bits, so it comes up in that mode again. */
fun Kana.markUnReviewed(reviewType: Int) {
    review = review and reviewType.inv()
}
