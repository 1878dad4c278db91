/*
 * Builds the collection review. The total list keeps the kana whose collect equals 1. The pending
 * list holds those for which setContainTestType(it, 2097152) is false, in random order. Review
 * items come from the inherited random-strategy mapping.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import kana.setContainTestType

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple

import kotlin.Pair

/**
 * 收藏列表复习
 */
class KanaCollectEnterStrategy: MultiTestEnterStrategy() {
    override val reviewType: Int get() = 2097152
    override val title: String get() = "收藏列表复习"

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
       val totalReviewList = tuple?.collectList?.filter {
            it.collect == 1
        }?.toMutableList()
        val reviewList = totalReviewList?.filterTo(mutableListOf()){
            // Uses the same value that reviewType returns.
            !setContainTestType(it, 2097152)
        }?.shuffled()?.toMutableList()
        // A null tuple or a null collectList gives two empty lists.
        return Pair(totalReviewList?: mutableListOf(),
            reviewList?: mutableListOf())
    }
}
