/*
 * Orders words by wordId, smallest first.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word

/**
 * 空安全升序：id从小到大
 */
class WordIdComparator : Comparator<Word> {

    override fun compare(o1: Word, o2: Word): Int {
        // Arguments in natural order give ascending results.
        return compareValues(o1.wordId, o2.wordId)
    }

}
