/*
 * Sets up a multiple-choice question in which the learner hears a kana and picks its katakana. The
 * prompt holds no kana, both result methods read the katakana field, and autoplay and the sound
 * button are switched on.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

class VoiceChoiceKataStrategy : BaseChoiceStrategy() {

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append("请选出你听到片假名")
        }
    }

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.katakana

    override fun getErrorResult(kana: Kana): String = kana.katakana

    override fun isAutoPlay(): Boolean = true

    override fun isShowSoundBtn(): Boolean = true

}
