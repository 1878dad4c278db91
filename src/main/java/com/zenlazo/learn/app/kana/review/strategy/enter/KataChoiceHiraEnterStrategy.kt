package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KataChoiceHiraStrategy

import kotlin.Pair

/**
 * 片假名选平假名
 */
class KataChoiceHiraEnterStrategy: IKanaEnterStrategy() {
    /**
     * 2048 is a single bit, distinct from the other enter strategies' types.
     */
    override val reviewType: Int get() = 2048
    override val title: String get() = "片假名选平假名"
    /**
     * A null tuple or field gives an empty list, so the pair never holds null.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        val totalList = tuple?.kataChoiceHiraTotalReviewList?: arrayListOf()
        val reviewList = tuple?.kataChoiceHiraReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }
    /**
     * A new KataChoiceHiraStrategy is built for each kana, keeping input order.
     */
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        return kanaList.mapTo(mutableListOf()){
            KanaReview(it, KataChoiceHiraStrategy())
        }
    }
}
