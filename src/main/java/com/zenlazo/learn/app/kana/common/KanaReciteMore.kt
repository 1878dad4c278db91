/*
 * Serializable record of an extra-study session: its start time, how many extra items are to be
 * learned, and how many of those are done.
 */
package com.zenlazo.learn.app.kana.common

import java.io.Serializable

class KanaReciteMore(startTime: Long, moreNum: Int, moreRecitedNum: Int) : Serializable {
    /**
     * 开始时间
     */
    var startTime: Long = 0

    /**
     * 额外学习数量
     */
    var moreNum = 0

    /**
     * 额外已学数量
     */
    var moreRecitedNum = 0

    init {
        this.startTime = startTime
        this.moreNum = moreNum
        this.moreRecitedNum = moreRecitedNum
    }
}
