/*
 * Sets up a handwriting question in which the learner hears a kana and writes its hiragana. Both
 * result methods read the hiragana field, and autoplay is switched on.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

class VoiceHwrHiraStrategy : BaseHwrStrategy() {

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            // The learner only hears the kana, and ぢ/づ cannot be told from じ/ず by sound, so these
            // prompts name the row (だ行 or ざ行). Every other kana gets the plain prompt.
            when(kanaReview.kana.hiragana) {
                "ぢ",
                "づ" -> {
                    append("请写出你听到平假名(だ行)")
                }
                "じ",
                "ず" -> {
                    append("请写出你听到平假名(ざ行)")
                }
                else -> {
                    append("请写出你听到平假名")
                }
            }
        }
    }

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.hiragana

    override fun getErrorResult(kana: Kana): String = kana.hiragana

    override fun isAutoPlay(): Boolean = true
}
