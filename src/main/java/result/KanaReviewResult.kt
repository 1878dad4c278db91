package result

import com.zenlazo.learn.app.kana.review.KanaReview

/**
 * The outcome of saving one answered kana review card, tagged with the review type (a single-bit
 * flag) of the screen that asked for it.
 */
data class KanaReviewResult(
    val success: Boolean,
    val review: KanaReview,
    val message: String = "",
    val reviewType: Int = 0
)
