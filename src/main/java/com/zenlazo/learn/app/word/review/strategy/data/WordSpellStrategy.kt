/*
 * Builds a review on a WordInputReviewView whose question is the word's formatted meaning at 24
 * dp, with isShowSoftInput on and the word as the correct result.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.input.WordInputReviewView
import reviewview.BaseReviewView
import splitties.resources.styledColor
import formatter.DWordFormatter

/**中译拼写*/
class WordSpellStrategy : IWordReviewStrategy() {

    /**
     * Set to false explicitly, the same as the base default; BlankSpellStrategy uses the same view
     * but turns auto play on and shows no question.
     */
    override val isAutoPlay: Boolean get() = false

    override val isShowSoftInput: Boolean get() = true

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        val content = SpannableStringBuilder()
        // run is reached only when dWord is non-null; otherwise an empty string is appended and
        // both spans cover nothing.
        content.append(wordReview.word.dWord?.run { DWordFormatter.toMeaningText(this) } ?: "")
        content.setSpan(
            ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.textColorMajor)),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 24 dp, the same size ChineseXuanciStrategy uses for its meaning text.
        content.setSpan(
            AbsoluteSizeSpan(24, true),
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
        // The expected answer is the word itself, or an empty string when dWord is null.
        return wordReview.word.dWord?.word ?: ""
    }

    override fun getReviewView(
        context: Context,
        wordReview: WordReview,
        wordSelectList: List<WordSelect>
    ): BaseReviewView = WordInputReviewView(context, wordReview, wordSelectList)
}
