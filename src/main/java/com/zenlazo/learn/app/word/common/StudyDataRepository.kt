/*
 * Stores each user's learning statistics as one tab-separated string of seven fields and reads
 * them back by position. Every save also posts the data to appViewModel.studyData. A missing or
 * short string loads as an all-zero StudyData.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

/**
 * 统计数据仓库 - 处理学习统计数据的加载和保存
 */
object StudyDataRepository {

    fun saveStudyData(data: StudyData) {
        val userId = UserSession.getCurrentUserId()
        val context = sp("shared_file_config_other")
        // The field order here must match the indexes in loadStudyData, so todayNum is field 0 and
        // todayTime is field 6.
        context.putString("key_study_data$userId", "${data.todayNum}\t${data.totalNum}\t${data.todayReviewNum}\t${data.totalReviewNum}\t${data.todayDuration}\t${data.totalDuration}\t${data.todayTime}")

        appViewModel.studyData.postValue(data)
    }

    fun loadStudyData(): StudyData {
        val userId = UserSession.getCurrentUserId()
        val context = sp("shared_file_config_other")
        val key = "key_study_data$userId"
        val studyData = context.getString(key, "")
        if (studyData.isNullOrEmpty()) {
            return StudyData(0L, 0, 0, 0, 0, 0L, 0L)
        }
        val datas = studyData.split("\t")
        // With fewer than seven fields it returns zeros, and fields past the seventh are ignored.
        // A field that is not a number throws from toInt or toLong out of this method.
        if (datas.size < 7) {
            return StudyData(0L, 0, 0, 0, 0, 0L, 0L)
        }
        return StudyData(
            todayNum = datas[0].toInt(),
            totalNum = datas[1].toInt(),
            todayReviewNum = datas[2].toInt(),
            totalReviewNum = datas[3].toInt(),
            todayDuration = datas[4].toLong(),
            totalDuration = datas[5].toLong(),
            todayTime = datas[6].toLong()
        )
    }
}
