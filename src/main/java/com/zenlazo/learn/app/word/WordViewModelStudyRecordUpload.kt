/*
 * Saves today's study progress to the local study-record table and the cached study data, then
 * uploads every unsynced record. The temporary study time in shared preferences is read, folded
 * into today's record and reset to zero. The first-record flag decides whether the previous day's
 * cached values roll into the totals. Records are marked synced only when the server reports
 * success, and any exception is only logged.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.word.common.StudyDataRepository
import com.zenlazo.learn.app.word.common.StudyRecord
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.putLong
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import org.json.JSONArray
import org.json.JSONObject
import util.CacheDirs
import java.util.HashMap
import java.util.UUID

/** 上传当前学习记录 */
internal suspend fun WordViewModel.studyRecordUploadBody(it: WordTuple) {
    runCatching {
        val studyTime = CacheDirs.todayStart()
        val studyRecordRoom = studyRecordDao
        val record = studyRecordRoom.getByStudyTime(studyTime)
        val studyData = StudyDataRepository.loadStudyData()
        // Dividing by 1000 truncates. A stored 1999 becomes 1, and 999 becomes 0, which the check
        // below treats as no study time.
        val duration = sp("shared_file_config_all").getLong("key_temp_study_time", 0L) / 1000L
        val complete = if (it.isTodayComplete) 1 else 0
        // Defaults to true when the key is absent, so the first inserted record does not add
        // cached daily values to the totals.
        val firstRecord = sp("shared_file_config_all").getBoolean("key_study_time_first_record", true)
        // 已有当天记录，直接更新旧记录
        if (record != null) {
            // 如果未学习 且数据没有发生任何变化 则跳过更新
            if (!(duration <= 0 && record.recitedNum == it.todayRecitedNum && record.reviewedNum == it.todayReviewedNum && record.complete == complete)) {
                // Duration accumulates across calls while the counts are overwritten, because
                // key_temp_study_time is reset to 0 after each call.
                record.duration += duration
                record.recitedNum = it.todayRecitedNum
                record.reviewedNum = it.todayReviewedNum
                record.complete = complete
                record.sync = false
                studyRecordRoom.update(record)
                // 更新至本地缓存
                studyData.todayNum = record.recitedNum
                studyData.todayReviewNum = record.reviewedNum
                studyData.todayDuration = record.duration
                StudyDataRepository.saveStudyData(studyData)
            }
        } else {
            // 没有当天记录，直接插入新记录
            // 先把上一天的数据存入总数据
            val newRecord = StudyRecord(CacheDirs.todayStart(), duration, it.todayRecitedNum, it.todayReviewedNum, complete, false)
            // The id is the first 8 characters of a random UUID with its dashes removed.
            newRecord.objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 8)
            studyRecordRoom.insert(newRecord)
            // 更新至本地缓存，如果是第一次插入数据则不更新总时间
            if (!firstRecord) {
                // At this point the cached today values still hold the previous day's figures.
                // They are added to the totals before being replaced below.
                studyData.totalNum += studyData.todayNum
                studyData.totalReviewNum += studyData.todayReviewNum
                studyData.totalDuration += studyData.todayDuration
            }
            studyData.todayTime = studyTime
            studyData.todayNum = it.todayRecitedNum
            studyData.todayReviewNum = it.todayReviewedNum
            studyData.todayDuration = duration
            StudyDataRepository.saveStudyData(studyData)
        }

        // 清空临时时间
        sp("shared_file_config_all").putLong("key_temp_study_time", 0L)
        // Cleared only after a pass reaches this point, so only the first insert skips the roll-up
        // into the totals.
        if (firstRecord) {
            sp("shared_file_config_all").putBoolean("key_study_time_first_record", false)
        }

        // 检查数据库中未同步的记录
        val dirtyList = studyRecordRoom.getUnsynced()
        // Returning here still counts as success for runCatching, so "study record success" is
        // logged even with nothing to upload.
        if (dirtyList.isNullOrEmpty()) return@runCatching

        // 如果有需要更新的数据则更新至服务器
        val array = JSONArray()
        // Each record is sent with short keys: t is study time, n is duration, c is recited, v is
        // reviewed and p is complete. The whole array goes as one JSON string under "list".
        for (item in dirtyList) {
            val jsonItem = JSONObject()
            jsonItem.put("t", item.studyTime)
            jsonItem.put("n", item.duration)
            jsonItem.put("c", item.recitedNum)
            jsonItem.put("v", item.reviewedNum)
            jsonItem.put("p", item.complete)
            array.put(jsonItem)
        }
        val params: HashMap<String, String> = HashMap()
        params["list"] = array.toString()

        // 学习数据上传
        getApiService().updateStudyRecord(UserSession.getCurrentUserId(), params).let { response ->
            if (response.isSuccess()) {
                // 批量更新记录同步状态
                for (item in dirtyList) {
                    item.sync = true
                }
                // On a non-success response sync stays false, so these records remain unsynced for
                // a later call.
                studyRecordRoom.updateAll(dirtyList)
            }
        }
    }.onSuccess {
        // 更新成功
        LogUtil.log("study record success")
    }.onFailure {
        // 更新失败
        LogUtil.log("study record fail")
    }
}
