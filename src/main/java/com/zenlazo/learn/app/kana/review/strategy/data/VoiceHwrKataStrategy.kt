/*
 * Sets up a handwriting question in which the learner hears a kana and writes its katakana. Both
 * result methods read the katakana field, and autoplay is switched on.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

class VoiceHwrKataStrategy : BaseHwrStrategy() {

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            // The match reads the hiragana field, although katakana is asked for. ぢ/づ sound like
            // じ/ず, so these four get a row tag (だ行 or ざ行), and every other kana gets the plain
            // prompt.
            when(kanaReview.kana.hiragana) {
                "ぢ",
                "づ" -> {
                    append("请写出你听到片假名(だ行)")
                }
                "じ",
                "ず" -> {
                    append("请写出你听到片假名(ざ行)")
                }
                else -> {
                    append("请写出你听到片假名")
                }
            }
        }
    }

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.katakana

    override fun getErrorResult(kana: Kana): String = kana.katakana

    override fun isAutoPlay(): Boolean = true

}
