/*
 * Routes the handwriting strategies to a handwriting review view. Subclasses still define the
 * question and answer text.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.hwr.KanaHwrReviewView

import reviewview.AbstractReviewView

/**
 * 手写类型
 */
abstract class BaseHwrStrategy:IKanaReviewStrategy() {

    /**
     * All three arguments pass straight into a new view.
     */
    override fun getReviewView(context: Context, kanaReview: KanaReview, kanaList: List<Kana>): AbstractReviewView {
        return KanaHwrReviewView(context, kanaReview, kanaList)
    }

}
