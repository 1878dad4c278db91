/*
 * Builds the calendar review lists from a WordTuple, treating words not yet marked with this type
 * as pending, and inherits the random per-word strategy choice of WordMultiTestEnterStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple

/**
 * desc   : 日历复习列表的入口策略
 */
class CalendarReviewEnterStrategy : WordMultiTestEnterStrategy() {

    override fun getReviewType() = 1 shl 14

    override fun getTitle() = "日历复习列表"

    override fun getWordList(tuple : WordTuple?): Pair<List<Word>, List<Word>> {
        val list1 = tuple?.calendarReviewList ?: arrayListOf()
        val list2 = arrayListOf<Word>()

        // 排除复习标记中已包含本类型的单词
        list1.forEach {
            // Keeps a word only if bit 14 of review is clear: review 16392 (16384 + 8) is dropped,
            // and review 8 is kept.
            if (it.review and (1 shl 14) != (1 shl 14)) {
                list2.add(it)
            }
        }

        // The total list is returned unfiltered, while the pending list is shuffled, so its order
        // differs from call to call.
        return Pair(list1,list2.shuffled())
    }

}
