package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KataHwrHiraStrategy

import kotlin.Pair

/**
 * 片假名写平假名
 */
class KataHwrHiraEnterStrategy: IKanaEnterStrategy() {
    /**
     * 262144 is 2^18, a single bit distinct from the other enter strategies' types.
     */
    override val reviewType: Int get() = 262144
    override val title: String get() = "片假名写平假名"
    /**
     * A null tuple or null field becomes an empty list, so callers need no null check.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        val totalList = tuple?.kataHwrHiraTotalReviewList?: arrayListOf()
        val reviewList = tuple?.kataHwrHiraReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }
    /**
     * Each kana is wrapped with its own new KataHwrHiraStrategy, keeping input order.
     */
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        return kanaList.mapTo(mutableListOf()){
            KanaReview(it, KataHwrHiraStrategy())
        }
    }
}
