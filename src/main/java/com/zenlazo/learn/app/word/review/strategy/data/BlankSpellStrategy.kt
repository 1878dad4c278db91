/*
 * Sets up an auto-playing review on a WordInputReviewView that shows no question text, has
 * isShowSoftInput on and takes the word as its correct result.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.input.WordInputReviewView
import reviewview.BaseReviewView

/**空白拼写*/
class BlankSpellStrategy : IWordReviewStrategy() {

    override val isAutoPlay: Boolean get() = true

    override val isShowSoftInput: Boolean get() = true

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        // An empty builder leaves the prompt blank.
        return SpannableStringBuilder()
    }

    override fun getErrorResult(wordSelect: WordSelect): String = ""

    /**
     * A null dWord gives an empty correct result.
     */
    override fun getCorrectResult(wordReview: WordReview): String {
        return wordReview.word.dWord?.word ?: ""
    }

    override fun getReviewView(
        context: Context,
        wordReview: WordReview,
        wordSelectList: List<WordSelect>
    ): BaseReviewView = WordInputReviewView(context, wordReview, wordSelectList)
}
