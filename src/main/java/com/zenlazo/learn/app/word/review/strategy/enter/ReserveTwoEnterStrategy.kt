/*
 * Supplies the second reserve review mode: its type bit, its title, the tuple's reserveTwo total
 * and pending lists, and a WordReview per word.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.ReserveOneStrategy

/**
 * desc   : 预留复习二的入口策略
 */
class ReserveTwoEnterStrategy : IWordEnterStrategy() {

    /**
     * Bit 6 (64), distinct from the bit 5 used by ReserveOneEnterStrategy.
     */
    override fun getReviewType() = 1 shl 6

    override fun getTitle() = "预留复习二"

    /**
     * Reads the reserveTwo lists, not the reserveOne ones; a null tuple gives two empty lists.
     */
    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        val list1 = tuple?.reserveTwoTotalReviewList ?: arrayListOf()
        val list2 = tuple?.reserveTwoReviewList ?: arrayListOf()

        return Pair(list1,list2)
    }

    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val result = arrayListOf<WordReview>()
        wordList.forEach {
            result.add(WordReview(it, ReserveOneStrategy()))
        }
        return result
    }

}
