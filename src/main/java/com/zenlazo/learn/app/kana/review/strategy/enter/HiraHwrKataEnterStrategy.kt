/*
 * Connects a KanaTuple to the hiragana-to-katakana handwriting mode. getKanaList supplies the
 * total and pending lists from the tuple, and getKanaReviewList then maps each chosen kana to a
 * KanaReview using a HiraHwrKataStrategy.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraHwrKataStrategy

import kotlin.Pair

/**
 * 平假名写片假名
 */
class HiraHwrKataEnterStrategy: IKanaEnterStrategy() {
    override val reviewType: Int get() = 131072
    override val title: String get() = "平假名写片假名"
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        // An empty list replaces a null tuple or a null field.
        val totalList = tuple?.hiraHwrKataTotalReviewList?: arrayListOf()
        val reviewList = tuple?.hiraHwrKataReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        return kanaList.mapTo(mutableListOf()){
            // Order is kept, and each kana gets its own strategy.
            KanaReview(it, HiraHwrKataStrategy())
        }
    }
}
