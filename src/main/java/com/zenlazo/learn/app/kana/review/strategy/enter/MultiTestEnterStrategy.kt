/*
 * Runs the mixed test. getKanaList reads the multi-test total and pending lists from a KanaTuple.
 * getKanaReviewList gives each kana one strategy drawn at random from a shared pool of eighteen,
 * so a single session mixes all those modes. The class is open: KanaCollectEnterStrategy and
 * KanaErrorEnterStrategy replace the type, title and list selection but inherit this random
 * mapping.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceKataStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceRomaStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceVoiceStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.HiraHwrKataStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KataChoiceHiraStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KataChoiceRomaStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KataChoiceVoiceStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.KataHwrHiraStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.RomaChoiceHiraStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.RomaChoiceKataStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.RomaChoiceVoiceStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.RomaHwrHiraStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.RomaHwrKataStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.VoiceChoiceHiraStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.VoiceChoiceKataStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.VoiceChoiceRomaStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.VoiceHwrHiraStrategy
import com.zenlazo.learn.app.kana.review.strategy.data.VoiceHwrKataStrategy

import kotlin.Pair

/**
 * 综合测试
 */
open class MultiTestEnterStrategy: IKanaEnterStrategy() {
    override val reviewType: Int get() = 4
    override val title: String get() = "综合测试"
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        // A null tuple or a null field falls back to an empty list.
        val totalList = tuple?.multiTestTotalReviewList?: arrayListOf()
        val reviewList = tuple?.multiTestReviewList?: arrayListOf()
        return Pair(totalList,reviewList)
    }
    override fun getKanaReviewList(kanaList: List<Kana>): List<KanaReview> {
        // each kana gets the first strategy of a freshly reordered list
        return kanaList.mapTo(mutableListOf()){
            // shuffled reorders a new copy, so the shared pool keeps its order. Index 0 then gives
            // each of the 18 entries an equal chance per kana. The draws are independent, so
            // neighbouring kana can get the same strategy.
            KanaReview(it,dataStrategyList.shuffled()[0])
        }
    }
    companion object{
        /**
         * The pool sits in the companion, so all instances and subclasses share these objects, and
         * one object can back many KanaReview items at once. It is never empty, so index 0 always
         * exists.
         */
        private val dataStrategyList: List<IKanaReviewStrategy> = arrayListOf(
                VoiceChoiceHiraStrategy(),
                VoiceChoiceKataStrategy(),
                VoiceChoiceRomaStrategy(),
                HiraChoiceVoiceStrategy(),
                KataChoiceVoiceStrategy(),
                RomaChoiceVoiceStrategy(),
                HiraChoiceKataStrategy(),
                HiraChoiceRomaStrategy(),
                KataChoiceHiraStrategy(),
                KataChoiceRomaStrategy(),
                RomaChoiceHiraStrategy(),
                RomaChoiceKataStrategy(),
                VoiceHwrHiraStrategy(),
                VoiceHwrKataStrategy(),
                HiraHwrKataStrategy(),
                KataHwrHiraStrategy(),
                RomaHwrHiraStrategy(),
                RomaHwrKataStrategy(),
            )
    }
}
