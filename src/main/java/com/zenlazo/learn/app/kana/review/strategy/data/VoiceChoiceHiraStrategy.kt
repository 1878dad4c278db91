/*
 * Sets up a multiple-choice question in which the learner hears a kana and picks its hiragana. The
 * prompt holds no kana, both result methods read the hiragana field, and autoplay and the sound
 * button are switched on.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

class VoiceChoiceHiraStrategy : BaseChoiceStrategy() {

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append("请选出你听到平假名")
        }
    }

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.hiragana

    override fun getErrorResult(kana: Kana): String = kana.hiragana

    override fun isAutoPlay(): Boolean = true

    override fun isShowSoundBtn(): Boolean = true
}
