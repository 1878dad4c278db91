/*
 * Builds the combined-test entry. Its word lists come from the tuple's multi-test fields, and each
 * word gets a review strategy drawn at random from those enabled in a stored bit mask. The mask is
 * read from shared config under key_word_review_type, and each bit from 3 to 11 enables one
 * strategy. The single-mode entry classes use the same bit positions for their getReviewType
 * values. CalendarReviewEnterStrategy and WordErrorEnterStrategy extend this class and override
 * only the type, the title and the word lists, so they share this random selection.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.BlankReadStrategy
import com.zenlazo.learn.app.word.review.strategy.data.BlankSpellStrategy
import com.zenlazo.learn.app.word.review.strategy.data.ChineseXuanciStrategy
import com.zenlazo.learn.app.word.review.strategy.data.EnglishXuanyiStrategy
import com.zenlazo.learn.app.word.review.strategy.data.IWordReviewStrategy
import com.zenlazo.learn.app.word.review.strategy.data.ReserveOneStrategy
import com.zenlazo.learn.app.word.review.strategy.data.VoiceXuanyiStrategy
import com.zenlazo.learn.app.word.review.strategy.data.WordCombineStrategy
import com.zenlazo.learn.app.word.review.strategy.data.WordSpellStrategy
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.base.appContext
import formatter.DWordFormatter

/**
 * desc   : 多维测试模式的入口策略
 */
open class WordMultiTestEnterStrategy : IWordEnterStrategy() {

    /**
     * Bit 2 (4), which lies outside the range of bits 3 to 11 that selects per-word strategies.
     */
    override fun getReviewType() = 1 shl 2

    override fun getTitle() = "综合测试"

    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        val list1 = tuple?.multiTestTotalReviewList ?: arrayListOf()
        val list2 = tuple?.multiTestReviewList ?: arrayListOf()

        return Pair(list1,list2)
    }

    override fun getWordReviewList(wordList: List<Word>): List<WordReview> {
        val result = arrayListOf<WordReview>()

        wordList.forEach {
            // The mask is read again for every word, and 152 is the fallback passed to getInt; 152
            // = 128 + 16 + 8, which are the masks for the voice, Chinese and English strategies
            // below.
            val reviewStrategy = appContext().sp("shared_file_config_all").getInt("key_word_review_type",152)

            val reviewTypeList = mutableListOf<IWordReviewStrategy>()
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 3)) {
                reviewTypeList.add(EnglishXuanyiStrategy())
            }
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 4)) {
                reviewTypeList.add(ChineseXuanciStrategy())
            }
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 5)) {
                reviewTypeList.add(ReserveOneStrategy())
            }
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 6)) {
                reviewTypeList.add(ReserveOneStrategy())
            }
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 7)) {
                reviewTypeList.add(VoiceXuanyiStrategy())
            }
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 8)) {
                reviewTypeList.add(WordCombineStrategy())
            }
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 9)) {
                reviewTypeList.add(WordSpellStrategy())
            }
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 10)) {
                reviewTypeList.add(BlankSpellStrategy())
            }
            if (DWordFormatter.hasFlag(reviewStrategy, 1 shl 11)) {
                reviewTypeList.add(BlankReadStrategy())
            }

            // Shuffling and then taking the first entry picks one enabled strategy at random; if
            // no bit from 3 to 11 is set, the list is empty and EnglishXuanyiStrategy is used.
            val strategy = reviewTypeList.shuffled().getOrNull(0) ?: EnglishXuanyiStrategy()

            result.add(WordReview(it, strategy))
        }

        return result
    }

    companion object
}
