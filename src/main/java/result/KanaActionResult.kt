package result

import com.zenlazo.learn.app.kana.common.Kana

/**
 * The outcome of one write to a kana (collect, easy, recite start): the kana as it stands after
 * the write, and the message to show when it failed.
 */
data class KanaActionResult(
    val success: Boolean,
    val kana: Kana,
    val message: String = ""
)
