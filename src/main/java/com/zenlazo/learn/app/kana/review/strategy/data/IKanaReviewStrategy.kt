package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

import reviewview.AbstractReviewView

import java.io.Serializable

/**
 * 假名复习策略
 */
abstract class IKanaReviewStrategy : Serializable {

    /**
     * 获取题目展示视图
     */
    abstract fun getReviewView(context: Context, kanaReview: KanaReview, kanaList: List<Kana>): AbstractReviewView

    /**
     * 获取中文题目描述
     */
    abstract fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder

    /**
     * 是否展示发音按钮
     */
    open fun isShowSoundBtn(): Boolean = false

    /**
     * 是否自动播放假名发音
     */
    open fun isAutoPlay(): Boolean = false

    /**
     * 完整回答后是否自动播放假名发音
     */
    open fun isCompleteAutoPlay(): Boolean = true

    /**
     * 答案提示是否展示发音按钮
     */
    open fun isShowTipsSoundBtn(): Boolean = true

    /**
     * 获取错误的答案提示
     */
    abstract fun getErrorResult(kana: Kana): String

    /**
     * 获取正确的答案提示
     */
    abstract fun getCorrectResult(kanaReview: KanaReview): String
}
