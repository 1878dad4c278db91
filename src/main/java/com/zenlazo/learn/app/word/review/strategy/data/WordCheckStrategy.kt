/*
 * Sets up an auto-playing review on a WordCheckReviewView that shows the word at 30 dp in the
 * theme's major colour and returns empty strings for both results.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.check.WordCheckReviewView
import reviewview.BaseReviewView
import splitties.resources.styledColor

/**检查*/
class WordCheckStrategy : IWordReviewStrategy() {

    override val isAutoPlay: Boolean get() = true

    /**
     * The question is built as in the other word-only strategies: the word, or an empty string
     * when dWord is null.
     */
    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        val content = SpannableStringBuilder()
        val word = wordReview.word.dWord?.word ?: ""
        content.append(word)
        // The colour span covers 0 to the full length, so the whole word is coloured.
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
     * Both result strings are empty whatever is passed in.
     */
    override fun getErrorResult(wordSelect: WordSelect): String = ""

    override fun getCorrectResult(wordReview: WordReview): String = ""

    /**
     * This is the only strategy shown that builds a WordCheckReviewView.
     */
    override fun getReviewView(
        context: Context,
        wordReview: WordReview,
        wordSelectList: List<WordSelect>
    ): BaseReviewView = WordCheckReviewView(context, wordReview, wordSelectList)
}
