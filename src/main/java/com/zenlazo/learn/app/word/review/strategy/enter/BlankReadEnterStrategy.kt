/*
 * Gives the blank-reading entry its type bit, its title and its word lists from a WordTuple, and
 * turns a word list into WordReview items.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.EnglishXuanyiStrategy

/**
 * desc   : 填空阅读的入口策略
 */
class BlankReadEnterStrategy : IWordEnterStrategy() {

    /**
     * Bit 11 (2048), the same mask WordMultiTestEnterStrategy checks before it adds
     * BlankReadStrategy.
     */
    override fun getReviewType() = 1 shl 11

    override fun getTitle() = "读词填空"

    /**
     * A null tuple yields two empty lists; otherwise the tuple's total and pending lists are
     * returned as they are.
     */
    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        val list1 = tuple?.blankReadTotalReviewList ?: arrayListOf()
        val list2 = tuple?.blankReadReviewList ?: arrayListOf()

        return Pair(list1,list2)
    }

    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val result = arrayListOf<WordReview>()
        wordList.forEach {
            result.add(WordReview(it, EnglishXuanyiStrategy()))
        }
        return result
    }

}
