/*
 * Gives every subclass a WordHwrReviewView built from the review and selection list, leaving the
 * question, the flags and the result strings to each subclass.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.hwr.WordHwrReviewView
import reviewview.BaseReviewView

abstract class BaseHwrStrategy : IWordReviewStrategy() {

    override fun getReviewView(
        context: Context,
        wordReview: WordReview,
        wordSelectList: List<WordSelect>
    ): BaseReviewView = WordHwrReviewView(context, wordReview, wordSelectList)
}
