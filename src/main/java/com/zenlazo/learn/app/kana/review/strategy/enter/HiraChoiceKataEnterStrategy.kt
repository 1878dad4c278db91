/*
 * Connects a KanaTuple to the hiragana-to-katakana choice mode. getKanaList reads the mode's total
 * and pending lists from the tuple, and getKanaReviewList then wraps each kana a caller passes in
 * with a HiraChoiceKataStrategy, keeping the input order.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceKataStrategy

import kotlin.Pair

/**
 * 平假名选片假名
 */
class HiraChoiceKataEnterStrategy: IKanaEnterStrategy() {
    override val reviewType: Int get() = 512
    override val title: String get() = "平假名选片假名"
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        // If the tuple or either field is null, an empty list is used, so callers never receive
        // null.
        val totalList = tuple?.hiraChoiceKataTotalReviewList?: arrayListOf()
        val reviewList = tuple?.hiraChoiceKataReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        return kanaList.mapTo(mutableListOf()){
            // Each kana gets its own new strategy instance.
            KanaReview(it, HiraChoiceKataStrategy())
        }
    }
}
