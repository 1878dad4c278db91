/*
 * Has the learner handwrite the katakana for a shown hiragana, relying on BaseHwrStrategy for the
 * handwriting view. It differs from the choice variant only in the prompt's leading verb. Both
 * hint methods return katakana, so the error hint and the correct hint share one script.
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
 * 看平假名写片假名
 */
class HiraHwrKataStrategy: BaseHwrStrategy() {

    override fun getErrorResult(kana: Kana): String {
        return kana.katakana
    }

    override fun getCorrectResult(kanaReview: KanaReview): String {
        return kanaReview.kana.katakana
    }

    /**
     * For hiragana か this yields 请写出 か 的片假名, with か at 30 dp in the colour taken from the theme's
     * colorPrimary attribute.
     */
    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val spanningStringBuilder = SpannableStringBuilder()
        spanningStringBuilder.append("请写出 ")
        val hiragana = kanaReview.kana.hiragana
        val hiraSpannable = SpannableString(hiragana).apply {
            setSpan(
                ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.colorPrimary)),
                0,
                hiragana.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(30, true),
                0,
                hiragana.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Appending carries the spans into the builder, shifted to where the kana now sits.
        spanningStringBuilder.append(hiraSpannable)
        spanningStringBuilder.append(" 的片假名")
        return spanningStringBuilder
    }

}
