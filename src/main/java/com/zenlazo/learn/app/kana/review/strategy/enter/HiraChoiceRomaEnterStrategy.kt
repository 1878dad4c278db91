/*
 * Connects a KanaTuple to the hiragana-to-romaji choice mode. getKanaList takes the total and
 * pending romaji lists from the tuple, and getKanaReviewList then pairs every given kana with a
 * HiraChoiceRomaStrategy in the same order.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceRomaStrategy

import kotlin.Pair

/**
 * 平假名选罗马字
 */
class HiraChoiceRomaEnterStrategy: IKanaEnterStrategy() {
    override val reviewType: Int get() = 1024
    override val title: String get() = "平假名选罗马字"
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        // A null tuple or a null field gives an empty list in place of null.
        val totalList = tuple?.hiraChoiceRomajiTotalReviewList?: arrayListOf()
        val reviewList = tuple?.hiraChoiceRomajiReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        return kanaList.mapTo(mutableListOf()){
            // A fresh strategy object is created for each kana.
            KanaReview(it,HiraChoiceRomaStrategy())
        }
    }
}
