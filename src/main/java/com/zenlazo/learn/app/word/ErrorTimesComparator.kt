/*
 * Orders words by errorTimes, highest first.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word

/**
 * 空安全降序：易错次数从多到少
 */
class ErrorTimesComparator : Comparator<Word> {

    override fun compare(o1: Word, o2: Word): Int {
        // Swapped arguments reverse the order, so 5 sorts before 2.
        return compareValues(o2.errorTimes, o1.errorTimes)
    }

}
