/*
 * Builds an auto-playing choice review that shows the word at 30 dp in the theme's major colour
 * and takes the word's formatted meaning as its correct result.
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
import formatter.DWordFormatter

/**英英选义*/
class EnglishXuanyiStrategy : BaseChoiceStrategy() {

    override val isAutoPlay: Boolean get() = true

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        val content = SpannableStringBuilder()
        val word = wordReview.word.dWord?.word ?: ""
        content.append(word)
        // The colour comes from the textColorMajor theme attribute, resolved through the given
        // context, so it follows the active theme.
        content.setSpan(
            ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.textColorMajor)),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            AbsoluteSizeSpan(30, true),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        return content
    }

    /**
     * A wrong pick is shown as the chosen word's meaning.
     */
    override fun getErrorResult(wordSelect: WordSelect): String = wordSelect.inter

    override fun getCorrectResult(wordReview: WordReview): String {
        // The correct result is a meaning, like the wrong-pick text, so the two are of one kind; a
        // null dWord gives an empty string.
        return wordReview.word.dWord?.run { DWordFormatter.toMeaningText(this) } ?: ""
    }
}
