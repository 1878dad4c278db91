/*
 * Supplies the romajiHwrKata review through IKanaEnterStrategy: two lists read from the tuple are
 * returned as a (total, review) Pair, and each kana passed to getKanaReviewList is wrapped with a
 * new RomaHwrKataStrategy.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.RomaHwrKataStrategy

class RomaHwrKataEnterStrategy : IKanaEnterStrategy() {
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        // A null tuple yields fresh empty mutable lists, so the returned Pair is always usable as
        // is.
        val totalReviewList = tuple?.romajiHwrKataTotalReviewList ?: mutableListOf()
        val reviewList = tuple?.romajiHwrKataReviewList ?: mutableListOf()
        return Pair(totalReviewList, reviewList)
    }

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> {
        val reviewList = ArrayList<KanaReview>()
        for (kana in list) {
            reviewList.add(KanaReview(kana, RomaHwrKataStrategy()))
        }
        return reviewList
    }

    override val reviewType: Int
        get() = 1048576

    /**
     * Constant label that does not depend on the tuple or on any list.
     */
    override val title: String
        get() = "罗马字写片假名"
}
