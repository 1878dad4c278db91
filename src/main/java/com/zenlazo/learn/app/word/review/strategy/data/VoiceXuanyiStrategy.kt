/*
 * Sets up a choice review with no question text and with auto play and the sound button on; wrong
 * picks show their inter, and the correct result is the formatted meaning.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import formatter.DWordFormatter

/**听音选义*/
class VoiceXuanyiStrategy : BaseChoiceStrategy() {

    override val isAutoPlay: Boolean get() = true

    override val isShowSoundBtn: Boolean get() = true

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        // The prompt is left blank.
        return SpannableStringBuilder()
    }

    override fun getErrorResult(wordSelect: WordSelect): String = wordSelect.inter

    override fun getCorrectResult(wordReview: WordReview): String {
        // A null dWord gives an empty string.
        return wordReview.word.dWord?.run { DWordFormatter.toMeaningText(this) } ?: ""
    }
}
