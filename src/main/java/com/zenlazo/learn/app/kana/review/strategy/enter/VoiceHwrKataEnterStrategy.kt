/*
 * Serves the voiceHwrKata review lists through IKanaEnterStrategy. getKanaList returns the tuple's
 * total list and review list, and getKanaReviewList pairs each kana with its own
 * VoiceHwrKataStrategy so that the KanaReview items can be built.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.VoiceHwrKataStrategy

class VoiceHwrKataEnterStrategy : IKanaEnterStrategy() {
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        // The two fallbacks are separate new lists, so changing one does not affect the other.
        val totalReviewList = tuple?.voiceHwrKataTotalReviewList ?: mutableListOf()
        val reviewList = tuple?.voiceHwrKataReviewList ?: mutableListOf()
        return Pair(totalReviewList, reviewList)
    }

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> {
        val reviewList = ArrayList<KanaReview>()
        for (kana in list) {
            reviewList.add(KanaReview(kana, VoiceHwrKataStrategy()))
        }
        return reviewList
    }

    /**
     * 65536 is 2^16, a single set bit that is distinct from the reviewType of every other class
     * shown.
     */
    override val reviewType: Int
        get() = 65536

    override val title: String
        get() = "听音写片假名"
}
