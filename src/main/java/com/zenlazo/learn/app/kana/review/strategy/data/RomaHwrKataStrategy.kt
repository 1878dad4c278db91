/*
 * Builds a handwriting question that shows a kana's romaji and asks the learner to write its
 * katakana. getQuestion assembles styled prompt text from a KanaReview, and getCorrectResult and
 * getErrorResult both read the katakana field, so every answer stays in one script.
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

class RomaHwrKataStrategy : BaseHwrStrategy() {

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
            append(" 的片假名")
            // The row tag is chosen from the hiragana field even though katakana is asked for: ぢ/づ
            // add だ行 and じ/ず add ざ行, because each pair sounds alike. Any other kana appends an
            // empty string.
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

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.katakana

    override fun getErrorResult(kana: Kana): String = kana.katakana
}
