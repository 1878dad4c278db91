package result

import com.zenlazo.learn.app.kana.common.Kana

/**
 * The outcome of saving the review mark of one kana; code is the review type it was saved under.
 */
data class ReviewState(
    val success: Boolean,
    val code: Int,
    val kana: Kana,
    val message: String = ""
)
