/*
 * Asks for the hiragana of a shown katakana to be handwritten, using the view from
 * BaseHwrStrategy. The prompt opens with the write verb 请写出. Both hint methods return hiragana
 * strings.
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
 * 看片假名写平假名
 */
class KataHwrHiraStrategy: BaseHwrStrategy() {

    /**
     * Uses the hiragana of the Kana argument, whichever one the caller supplies.
     */
    override fun getErrorResult(kana: Kana): String {
        return kana.hiragana
    }

    override fun getCorrectResult(kanaReview: KanaReview): String {
        return kanaReview.kana.hiragana
    }

    /**
     * Katakana ス gives 请写出 ス 的平假名, so the builder length is 4 + 1 + 5 = 10.
     */
    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val spanningStringBuilder = SpannableStringBuilder()
        spanningStringBuilder.append("请写出 ")
        val katakana = kanaReview.kana.katakana
        val kanaSpannable = SpannableString(katakana).apply {
            // The colour is looked up from the context's theme on each call.
            setSpan(
                ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.colorPrimary)),
                0,
                katakana.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(30, true),
                0,
                katakana.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        spanningStringBuilder.append(kanaSpannable)
        spanningStringBuilder.append(" 的平假名")
        return spanningStringBuilder
    }

}
