/*
 * Builds the error-list review. The tuple's errorList is used unchanged as the total. The pending
 * list holds only the entries for which setContainTestType(it, 4194304) is false, in random order.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import kana.setContainTestType

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple

import kotlin.Pair

/**
 * 错次列表复习
 */
class KanaErrorEnterStrategy: MultiTestEnterStrategy() {
    override val reviewType: Int get() = 4194304
    override val title: String get() = "错次列表复习"

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        val totalReviewList = tuple?.errorList
        val reviewList = totalReviewList?.filterTo(mutableListOf()){
            !setContainTestType(it, 4194304)
        }?.shuffled()?.toMutableList()
        // A null tuple or a null errorList returns two empty lists.
        return Pair(totalReviewList?: mutableListOf(),
            reviewList?: mutableListOf())
    }

}
