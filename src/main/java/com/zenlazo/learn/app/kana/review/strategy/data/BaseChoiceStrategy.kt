/*
 * Supplies the multiple-choice review view to every strategy that extends it. The question text
 * and the answer hints stay abstract for subclasses to define.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.KanaChoiceReviewView

import reviewview.AbstractReviewView

/**
 * 默认的选择类型
 */
abstract class BaseChoiceStrategy: IKanaReviewStrategy() {

    /**
     * Builds a new view on each call from the three arguments.
     */
    override fun getReviewView(
        context: Context,
        kanaReview: KanaReview,
        kanaList: List<Kana>
    ): AbstractReviewView  = KanaChoiceReviewView(context, kanaReview, kanaList)

}
