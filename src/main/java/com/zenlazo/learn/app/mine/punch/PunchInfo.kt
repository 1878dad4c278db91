/*
 * Holds one mutable punch record. The explicit toString lists the same six fields a generated one
 * would.
 */
package com.zenlazo.learn.app.mine.punch

import com.zenlazo.learn.app.common.base.BaseEntity

data class PunchInfo(
    var userId: String,
    var punchTime: Long,
    var newWordNum: Int,
    var reviewWordNum: Int,
    var punchDays: Int,
    var punchDuration: Int
) : BaseEntity() {
    override fun toString(): String {
        return "PunchInfo(userId=$userId, punchTime=$punchTime, newWordNum=$newWordNum, reviewWordNum=$reviewWordNum, punchDays=$punchDays, punchDuration=$punchDuration)"
    }
}
