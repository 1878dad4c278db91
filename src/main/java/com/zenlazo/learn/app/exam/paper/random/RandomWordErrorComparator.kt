/*
 * Sorts items for random word practice, with Word in place of Kana and the same two kind modes.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.word.common.Word
import java.util.Comparator

/**
 * kind 为 0 时按序号升序，否则按错题次数倒序
 */
class RandomWordErrorComparator(val kind: Int) : Comparator<Any> {
    /**
     * kind is fixed when the comparator is made, so one instance can sort only one element type.
     */
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                val first = o1 as ExamRandomTest
                val second = o2 as ExamRandomTest
                return compareValues(first.no, second.no)
            }
            else -> {
                val first = o1 as Word
                val second = o2 as Word
                // Equal errorTimes return 0, so a stable sort keeps the original order of ties,
                // for example the two 3s in 7, 3, 3.
                return compareValues(second.errorTimes, first.errorTimes)
            }
        }
    }
}
