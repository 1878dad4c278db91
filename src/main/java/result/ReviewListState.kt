package result

import com.zenlazo.learn.app.kana.common.Kana

/**
 * The kana list of one review type after its review marks were reset; list is null on failure.
 */
data class ReviewListState(
    val success: Boolean,
    val code: Int,
    val list: List<Kana>?,
    val message: String = ""
)
