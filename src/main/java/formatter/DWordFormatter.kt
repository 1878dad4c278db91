/*
 * Holds stateless word helpers: score and time text, MD5 request signatures, answer decryption and
 * the review-mode bits of Word.
 */
package formatter

import android.util.Base64
import com.zenlazo.learn.app.common.utils.AesKeyHolder
import com.zenlazo.learn.app.common.utils.CryptoUtils
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * format uses DecimalFormat's default half-even rounding and the default locale's separator, so
 * 87.25 shows as 87.2. formatTime does not wrap minutes, so 3725 seconds is 62:05. hash encodes
 * the text as UTF-8 and returns 32 hex characters.
 */
object DWordFormatter {

    /** A score as text: whole numbers without decimals, others with one, e.g. 90 or 87.5. */
    fun format(score: Float): String = java.text.DecimalFormat("0.#").format(score)

    /** Seconds as minutes and seconds, e.g. 61 as 01:01. */
    fun formatTime(seconds: Long): String = "%02d:%02d".format(seconds / 60, seconds % 60)

    /** MD5 of the text as lower-case hex: the request signature. */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Decrypts an answer's data with the key its request was encrypted with: the API's own key for
     * its host, the common one otherwise (the same split as SignedRequestInterceptor's encryption).
     */
    fun decrypt(data: String, url: String): String {
        // Answers from any other host go to CryptoUtils; only the API host's answers are decrypted
        // here.
        if (!url.startsWith("https://en.api.example/")) return CryptoUtils.decrypt(data)
        // The data is Base64 text: it is decoded, decrypted with AES in CBC mode with PKCS5
        // padding, and read as UTF-8.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AesKeyHolder.key, "AES"), IvParameterSpec(ByteArray(16)))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }

    /** Marks the word reviewed in the mode [reviewType] (one bit of Word.review). */
    fun applyReview(word: com.zenlazo.learn.app.word.common.Word, reviewType: Int) {
        // Or-ing is idempotent, so marking an already reviewed mode leaves review unchanged.
        word.review = word.review or reviewType
    }

    /** Clears the mode [reviewType] from the word's reviewed bits. */
    fun applyUnReview(word: com.zenlazo.learn.app.word.common.Word, reviewType: Int) {
        // inv() turns the mode into a mask of every other bit, so only that bit clears: 0b0111
        // with mode 0b0100 gives 0b0011.
        word.review = word.review and reviewType.inv()
    }

    /** The kana reading shown under a word in the word lists. */
    fun formatKana(dWord: com.zenlazo.learn.app.dict.common.DWord): String = dWord.phEn.orEmpty()

    /** A word's meaning text, shown as the question or answer of the word reviews. */
    fun toMeaningText(dWord: com.zenlazo.learn.app.dict.common.DWord): String = dWord.inter

    /** Whether the review-mode setting [value] has the mode bit [flag] on. */
    fun hasFlag(value: Int, flag: Int): Boolean = value and flag != 0
}
