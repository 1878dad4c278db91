/*
 * Defines the contract each review type fills in: display flags with defaults, question text, the
 * two result strings and the factory for the page's view.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import reviewview.BaseReviewView
import java.io.Serializable

/**
 * Serializable because WordReview holds a strategy and is itself Serializable.
 */
abstract class IWordReviewStrategy : Serializable {

    /**
     * Defaults: no auto play, no soft input, tips sound button shown, sound button hidden, and
     * auto play on completion.
     */
    open val isAutoPlay: Boolean get() = false

    open val isShowSoftInput: Boolean get() = false

    open val isShowTipsSoundBtn: Boolean get() = true

    open val isShowSoundBtn: Boolean get() = false

    open val isCompleteAutoPlay: Boolean get() = true

    abstract fun getErrorResult(wordSelect: WordSelect): String

    abstract fun getCorrectResult(wordReview: WordReview): String

    abstract fun getQuestion(context: Context,wordReview: WordReview): SpannableStringBuilder

    /**
     * Builds a new view for each call; the pager adapter calls it for every page it creates.
     */
    abstract fun getReviewView(context: Context,wordReview: WordReview,wordSelectList:List<WordSelect>):BaseReviewView
}
