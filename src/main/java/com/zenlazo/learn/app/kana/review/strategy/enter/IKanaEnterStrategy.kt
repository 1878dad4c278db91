/*
 * Defines what every entry mode must supply: a numeric type, a title, a split of a KanaTuple into
 * two lists, and a way to wrap kana as reviews.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview

import java.io.Serializable

import kotlin.Pair

abstract class IKanaEnterStrategy: Serializable {
    abstract val reviewType: Int
    abstract val title: String
    /**
     * In the shown subclasses, the first list is the total and the second is the part still
     * pending.
     */
    abstract fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>>
    abstract fun getKanaReviewList(kanaList:List<Kana>): List<KanaReview>
}
