/*
 * Builds a choice review whose question is the word's meaning from DWordFormatter, whose correct
 * result is the word and whose wrong-pick text is the picked entry's word.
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

/**中译选词*/
class ChineseXuanciStrategy : BaseChoiceStrategy() {

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        val content = SpannableStringBuilder()
        // run is reached only when dWord is non-null; otherwise an empty string is appended and
        // the spans cover nothing.
        content.append(wordReview.word.dWord?.run { DWordFormatter.toMeaningText(this) } ?: "")
        content.setSpan(
            ForegroundColorSpan(context.styledColor(com.zenlazo.learn.R.attr.textColorMajor)),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 24 dp, smaller than the 30 dp that word-only questions use.
        content.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            content.length,
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        return content
    }

    /**
     * Wrong-pick text and correct result are both words, so they can be shown side by side.
     */
    override fun getErrorResult(wordSelect: WordSelect):String = wordSelect.word

    override fun getCorrectResult(wordReview: WordReview): String {
        return wordReview.word.dWord?.word ?: ""
    }
}
