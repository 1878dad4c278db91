/*
 * Supplies the listen-and-choose-meaning mode: its type bit, its title, its total and pending
 * lists from a WordTuple, with each word wrapped in VoiceXuanyiStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.VoiceXuanyiStrategy

/**
 * desc   : 听音选义的入口策略
 */
class VoiceXuanyiEnterStrategy : IWordEnterStrategy() {

    /**
     * Bit 7 (128), the largest part of the default mask 152 in WordMultiTestEnterStrategy.
     */
    override fun getReviewType() = 1 shl 7

    override fun getTitle() = "听音选义"

    /**
     * The pair holds the total list first and the pending list second; a null tuple makes both
     * empty.
     */
    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        val list1 = tuple?.voiceXuanyiTotalReviewList ?: arrayListOf()
        val list2 = tuple?.voiceXuanyiReviewList ?: arrayListOf()

        return Pair(list1,list2)
    }

    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val result = arrayListOf<WordReview>()
        wordList.forEach {
            result.add(WordReview(it, VoiceXuanyiStrategy()))
        }
        return result
    }

}
