/*
 * Orders elements by sortType. Type 0 sorts ExamRandomTest ascending by no, and type 1 sorts Kana
 * ascending by no. Any other value sorts Word descending by errorTimes by swapping the arguments.
 * Elements must be of the matching type or the cast throws.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.Word

class SortComparator(private val sortType: Int): Comparator<Any?> {
    override fun compare(o0: Any?, o1: Any?): Int {
        when (sortType) {
            0 ->{
                return compareValues((o0 as ExamRandomTest).no, (o1 as ExamRandomTest).no)
            }
            1 ->{
                return compareValues((o0 as Kana).no, (o1 as Kana).no)
            }
            else ->{
                // 错误次数降序
                return compareValues((o1 as Word).errorTimes, (o0 as Word).errorTimes)
            }
        }
    }
}
