/*
 * Room entity for one study session: start time, duration, recited and reviewed counts, completion
 * and sync flags; the unique studyTime index allows one row per start time.
 */
package com.zenlazo.learn.app.word.common

import androidx.room.Entity
import androidx.room.Index
import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 数据库的查询记录
 */
@Entity(
    indices = [
        Index("studyTime", unique = true),
    ]
)
data class StudyRecord(
    var studyTime: Long = 0L, //开始学习时间
    var duration: Long = 0L,  //学习时长
    var recitedNum: Int = 0, //背诵的单词个数
    var reviewedNum: Int = 0, //复习的单词个数
    var complete: Int = 0, //任务是否完成，是否坚持打卡
    var sync: Boolean = true //是否已同步
) : BaseEntity() {

}
