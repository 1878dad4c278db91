/*
 * Gives the blank-spelling entry its type bit, its title, its total and pending lists from a
 * WordTuple, and one WordReview per word.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.EnglishXuanyiStrategy

/**
 * desc   : 填空拼写的入口策略
 */
class BlankSpellEnterStrategy : IWordEnterStrategy() {

    /**
     * Bit 10 (1024), the same mask WordMultiTestEnterStrategy checks before it adds
     * BlankSpellStrategy.
     */
    override fun getReviewType() = 1 shl 10

    override fun getTitle() = "填空拼写"

    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        val list1 = tuple?.blankSpellTotalReviewList ?: arrayListOf()
        val list2 = tuple?.blankSpellReviewList ?: arrayListOf()

        return Pair(list1,list2)
    }

    /**
     * Keeps the input order and creates a new strategy object for every word; an empty list gives
     * an empty result.
     */
    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val result = arrayListOf<WordReview>()
        wordList.forEach {
            result.add(WordReview(it, EnglishXuanyiStrategy()))
        }
        return result
    }

}
