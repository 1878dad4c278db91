package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 最近统计的学习数据
 */
data class StudyData(
    var todayTime: Long,
    var todayNum: Int,
    var totalNum: Int,
    var todayReviewNum: Int,
    var totalReviewNum: Int,
    var todayDuration: Long,    //今日学习时长
    var totalDuration: Long,    //总学习时长
): BaseEntity()
