package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KataChoiceVoiceStrategy

import kotlin.Pair

/**
 * 片假名选发音
 */
class KataChoiceVoiceEnterStrategy: IKanaEnterStrategy() {
    /**
     * 128 is a single bit, distinct from the other enter strategies' types.
     */
    override val reviewType: Int get() = 128
    override val title: String get() = "片假名选发音"
    /**
     * A null tuple or null field maps to an empty list, never null.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        val totalList = tuple?.kataChoiceVoiceTotalReviewList?: arrayListOf()
        val reviewList = tuple?.kataChoiceVoiceReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }

    /**
     * One new KataChoiceVoiceStrategy per kana, in input order.
     */
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        return kanaList.mapTo(mutableListOf()){
            KanaReview(it, KataChoiceVoiceStrategy())
        }
    }
}
