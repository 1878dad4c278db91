/*
 * Defines an auto-playing review on the handwriting view whose question is the word itself and
 * whose correct result is that same word.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import splitties.resources.styledColor

/**空白朗读*/
class BlankReadStrategy : BaseHwrStrategy() {

    override val isAutoPlay: Boolean get() = true

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        val content = SpannableStringBuilder()
        // A null dWord yields an empty string, so the question and the correct result are both
        // blank.
        val word = wordReview.word.dWord?.word ?: ""
        content.append(word)
        // Both spans run from 0 to the full length, so the whole word takes the theme's major text
        // colour.
        content.setSpan(
            ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.textColorMajor)),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Size 30 with the dip flag true is in density-independent pixels.
        content.setSpan(
            AbsoluteSizeSpan(30, true),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        return content
    }

    /**
     * Empty for any selection passed in.
     */
    override fun getErrorResult(wordSelect: WordSelect): String = ""

    override fun getCorrectResult(wordReview: WordReview): String {
        return wordReview.word.dWord?.word ?: ""
    }
}
