/*
 * Gives the voice-choice strategies one shared view. Subclasses then supply only the question
 * text, the answer hints and any playback flags they change.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.view.choice.KanaVoiceChoiceReviewView

import reviewview.AbstractReviewView

abstract class BaseChoiceVoiceStrategy: IKanaReviewStrategy() {

    /**
     * Returns a fresh view per call, built from the given context, review and kana list.
     */
    override fun getReviewView(context: Context, kanaReview: KanaReview, kanaList: List<Kana>): AbstractReviewView {
        return KanaVoiceChoiceReviewView(context, kanaReview, kanaList)
    }

}
