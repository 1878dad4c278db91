/*
 * Supplies the spelling mode: its type bit, its title, the tuple's total and pending lists, and a
 * WordSpellStrategy review per word.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.WordSpellStrategy

/**
 * desc   : 单词拼写的入口策略
 */
class WordSpellEnterStrategy : IWordEnterStrategy() {

    /**
     * Bit 9 (512), the same mask WordMultiTestEnterStrategy checks before it adds
     * WordSpellStrategy.
     */
    override fun getReviewType() = 1 shl 9

    override fun getTitle() = "单词拼写"

    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        val list1 = tuple?.wordSpellTotalReviewList ?: arrayListOf()
        val list2 = tuple?.wordSpellReviewList ?: arrayListOf()

        return Pair(list1,list2)
    }

    /**
     * Creates one new WordSpellStrategy per word, in input order; an empty list gives an empty
     * result.
     */
    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val result = arrayListOf<WordReview>()
        wordList.forEach {
            result.add(WordReview(it, WordSpellStrategy()))
        }
        return result
    }

}
