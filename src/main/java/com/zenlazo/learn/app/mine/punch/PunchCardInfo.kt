package com.zenlazo.learn.app.mine.punch

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 打卡信息
 */
data class PunchCardInfo(
    var num: Int,
    var rate: Int,
    var lastTime: Long, //上次打卡的时间
    var days: Int //已打卡的天数
) : BaseEntity()
