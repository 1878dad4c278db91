package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KataChoiceRomaStrategy

import kotlin.Pair

/**
 * 片假名选罗马字
 */
class KataChoiceRomaEnterStrategy: IKanaEnterStrategy() {
    /**
     * 4096 is a single bit, distinct from the other enter strategies' types.
     */
    override val reviewType: Int get() = 4096
    override val title: String get() = "片假名选罗马字"
    /**
     * Missing data becomes empty lists, so both results are non-null.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        val totalList = tuple?.kataChoiceRomajiTotalReviewList?: arrayListOf()
        val reviewList = tuple?.kataChoiceRomajiReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }

    /**
     * Each kana gets its own new KataChoiceRomaStrategy; empty input yields an empty list.
     */
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        return kanaList.mapTo(mutableListOf()){
            KanaReview(it, KataChoiceRomaStrategy())
        }
    }
}
