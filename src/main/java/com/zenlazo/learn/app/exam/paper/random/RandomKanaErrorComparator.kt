/*
 * Sorts items for random kana practice. kind 0 compares ExamRandomTest entries by no, ascending.
 * Any other kind compares Kana entries by errorTimes, descending.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.kana.common.Kana
import java.util.Comparator

class RandomKanaErrorComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                val first = o1 as ExamRandomTest
                val second = o2 as ExamRandomTest
                return compareValues(first.no, second.no)
            }
            else -> {
                val first = o1 as Kana
                val second = o2 as Kana
                // Passing second before first reverses the order, so errorTimes 5 sorts before 2.
                // A list holding the other element type makes the cast throw ClassCastException.
                return compareValues(second.errorTimes, first.errorTimes)
            }
        }
    }
}
