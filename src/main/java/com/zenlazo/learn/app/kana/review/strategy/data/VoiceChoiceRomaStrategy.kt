/*
 * Sets up a multiple-choice question in which the learner hears a kana and picks its romaji. The
 * prompt holds no kana, both result methods read the romaji field, and autoplay and the sound
 * button are switched on.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

class VoiceChoiceRomaStrategy : BaseChoiceStrategy() {

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append("请选出你听到罗马字")
        }
    }

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.romaji

    override fun getErrorResult(kana: Kana): String = kana.romaji

    override fun isAutoPlay(): Boolean = true

    override fun isShowSoundBtn(): Boolean = true
}
