/*
 * Builds a choice review that shows the word at 30 dp as its question, leaves auto play off by
 * default, and uses a word both as the correct result and as the wrong-pick text.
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

class ReserveOneStrategy : BaseChoiceStrategy() {

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        val content = SpannableStringBuilder()
        // A null dWord gives an empty question, and getCorrectResult then returns an empty string
        // too.
        val word = wordReview.word.dWord?.word ?: ""
        content.append(word)
        content.setSpan(
            ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.textColorMajor)),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Size 30 in dp, the same as the other word-only questions.
        content.setSpan(
            AbsoluteSizeSpan(30, true),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        return content
    }

    /**
     * The picked entry's word, of the same kind as the correct result.
     */
    override fun getErrorResult(wordSelect: WordSelect):String = wordSelect.word


    override fun getCorrectResult(wordReview: WordReview): String {
        return wordReview.word.dWord?.word ?: ""
    }
}
