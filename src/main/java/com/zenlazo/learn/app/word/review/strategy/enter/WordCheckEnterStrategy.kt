/*
 * Supplies the self-check mode: its type bit, its title, the tuple's total and pending lists, and
 * a WordCheckStrategy review for each word.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.WordCheckStrategy

/**
 * desc   : 单词自检的入口策略
 */
class WordCheckEnterStrategy : IWordEnterStrategy() {

    /**
     * Bit 12 (4096), above bits 3 to 11, which are the bits WordMultiTestEnterStrategy uses to
     * pick per-word strategies.
     */
    override fun getReviewType() = 1 shl 12

    override fun getTitle() = "单词自检"

    /**
     * A null tuple yields two empty lists; otherwise both lists are returned just as the tuple
     * holds them.
     */
    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        val list1 = tuple?.wordCheckTotalReviewList ?: arrayListOf()
        val list2 = tuple?.wordCheckReviewList ?: arrayListOf()

        return Pair(list1,list2)
    }

    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val result = arrayListOf<WordReview>()
        wordList.forEach {
            result.add(WordReview(it, WordCheckStrategy()))
        }
        return result
    }

}
