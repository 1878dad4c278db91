/*
 * Builds a handwriting question that shows a kana's romaji and asks the learner to write its
 * hiragana. getQuestion assembles styled prompt text from a KanaReview, and getCorrectResult and
 * getErrorResult both read the hiragana field, so every answer stays in one script.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import splitties.resources.styledColor

class RomaHwrHiraStrategy : BaseHwrStrategy() {

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append("请写出 ")
            append(
                SpannableString(kanaReview.kana.romaji).apply {
                    // Only the romaji gets the theme's primary colour and a 30dp size, where the
                    // true flag makes the size density-independent.
                    setSpan(ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.colorPrimary)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan(30, true), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )
            append(" 的平假名")
            // ぢ/づ sound like じ/ず, so these four kana get a row tag (だ行 or ざ行) that tells the
            // learner which one to write. Any other kana appends an empty string.
            append(
                when(kanaReview.kana.hiragana) {
                    "ぢ",
                    "づ" -> {
                        "(だ行)"
                    }
                    "じ",
                    "ず" -> {
                        "(ざ行)"
                    }
                    else -> {
                        ""
                    }
                }
            )
        }
    }

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.hiragana

    override fun getErrorResult(kana: Kana): String = kana.hiragana
}
