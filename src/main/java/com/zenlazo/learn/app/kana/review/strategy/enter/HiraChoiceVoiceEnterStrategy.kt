/*
 * Connects a KanaTuple to the hiragana-to-voice choice mode. getKanaList returns the tuple's total
 * and pending voice lists, and getKanaReviewList later turns each supplied kana into a KanaReview
 * backed by a HiraChoiceVoiceStrategy.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceVoiceStrategy

import kotlin.Pair

/**
 * 平假名选发音
 */
class HiraChoiceVoiceEnterStrategy: IKanaEnterStrategy() {
    override val reviewType: Int get() = 64
    override val title: String get() = "平假名选发音"
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        // A null tuple or a null field falls back to an empty list, so both halves of the pair are
        // always non-null.
        val totalList = tuple?.hiraChoiceVoiceTotalReviewList?: arrayListOf()
        val reviewList = tuple?.hiraChoiceVoiceReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        return kanaList.mapTo(mutableListOf()){
            // Every kana is wrapped with a separate new strategy.
            KanaReview(it, HiraChoiceVoiceStrategy())
        }
    }
}
