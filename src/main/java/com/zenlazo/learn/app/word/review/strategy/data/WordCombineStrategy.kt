/*
 * Sets up a review on a WordSpellReviewView that has no question text and keeps every default
 * flag, so auto play is off; the word is the correct result.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.spell.WordSpellReviewView
import reviewview.BaseReviewView

/**单词拼字*/
class WordCombineStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder {
        // The prompt is left blank.
        return SpannableStringBuilder()
    }

    /**
     * Empty for any selection passed in.
     */
    override fun getErrorResult(wordSelect: WordSelect): String = ""

    override fun getCorrectResult(wordReview: WordReview): String {
        // A null dWord gives an empty correct result.
        return wordReview.word.dWord?.word ?: ""
    }

    override fun getReviewView(
        context: Context,
        wordReview: WordReview,
        wordSelectList: List<WordSelect>
    ): BaseReviewView = WordSpellReviewView(context, wordReview, wordSelectList)
}
