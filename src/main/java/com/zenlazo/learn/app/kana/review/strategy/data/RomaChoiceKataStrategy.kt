/*
 * Presents romaji and has the learner choose the katakana, using the inherited choice view. It
 * differs from RomaChoiceHiraStrategy only in the question suffix and in both hints reading the
 * katakana field.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

import splitties.resources.styledColor

/**
 * 看罗马字选片假名
 */
class RomaChoiceKataStrategy: BaseChoiceStrategy() {

    /**
     * Returns the katakana of the given Kana for the wrong-answer hint.
     */
    override fun getErrorResult(kana: Kana): String {
        return kana.katakana
    }

    override fun getCorrectResult(kanaReview: KanaReview): String {
        return kanaReview.kana.katakana
    }

    /**
     * Romaji shi produces 请选出 shi 的片假名, with shi enlarged to 30 dp and tinted. The builder is 4 +
     * 3 + 5 = 12 characters long.
     */
    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val spanningStringBuilder = SpannableStringBuilder()
        spanningStringBuilder.append("请选出 ")
        val romaji = kanaReview.kana.romaji
        val kanaSpannable = SpannableString(romaji).apply {
            setSpan(
                ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.colorPrimary)),
                0,
                romaji.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Both spans share the same range, so colour and size always apply together.
            setSpan(
                AbsoluteSizeSpan(30, true),
                0,
                romaji.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        spanningStringBuilder.append(kanaSpannable)
        spanningStringBuilder.append(" 的片假名")
        return spanningStringBuilder
    }

}
