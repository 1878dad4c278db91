/*
 * Builds the error-word lists from the tuple's error list, treating words not yet marked with this
 * type as pending, and reuses the random per-word strategy of WordMultiTestEnterStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple

/**
 * desc   : 单词错词的入口策略
 */
class WordErrorEnterStrategy : WordMultiTestEnterStrategy() {

    override fun getReviewType() = 1 shl 13

    override fun getTitle() = "错过单词列表"

    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        var list1: List<Word>? = null
        var list2 : List<Word>? = null

        tuple?.let {
            list1 = tuple.errorReviewList
        }

        list1?.let {
            val temp = arrayListOf<Word>()

            // 排除复习标记中已包含本类型的单词
            it.forEach {
                // Bit 13 (8192) set in review excludes the word: review 8200 is dropped, while
                // review 8 is kept.
                if (it.review and (1 shl 13) != (1 shl 13)) {
                    temp.add(it)
                }
            }

            list2 = temp.shuffled()
        }

        // A null tuple leaves both lists null, and here they become empty lists.
        return Pair(list1 ?: arrayListOf(),list2 ?: arrayListOf())
    }

}
