/*
 * Fetches the current user's study statistics from the server and merges them into local state.
 * Today's figures go into a per-day study record in the database and into the cached StudyData.
 * Totals are copied to the cache regardless of day. The merge runs in the callback passed to
 * request.
 */
package com.zenlazo.learn.app.word.common

import androidx.lifecycle.MutableLiveData
import app.result.ResultState
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import util.CacheDirs
import java.util.UUID

class StudyDataViewModel: BaseViewModel() {
    val studyDataLiveData = MutableLiveData<ResultState<StudyData>>()

    fun getStudyData(){
        val map = HashMap<String, String>()
        request({
            getApiService().getStudyRecord(UserSession.getCurrentUserId(), map)
        }, studyDataLiveData, {
            if(it != null){
                val today = CacheDirs.todayStart()
                val data = StudyDataRepository.loadStudyData()
                // Today's figures are merged only when the server's todayTime equals the local day
                // start, so server data from another day leaves the cached today fields untouched.
                if(it.todayTime == today){
                    //今日学习数据同步到本地
                    val wordDao = AppDatabase.getInstance().studyRecordDao()
                    val lastStudyRecord = wordDao.getByStudyTime(today)
                    if(lastStudyRecord == null){
                        val studyRecord = StudyRecord(today, it.todayDuration, it.todayNum, it.todayReviewNum, 0, true)
                        // The record id is the first 8 hex characters of a random UUID with the
                        // dashes removed.
                        studyRecord.objectId = UUID.randomUUID().toString().replace("-","").substring(0,8)
                        wordDao.insert(studyRecord)
                        data.todayDuration = it.todayDuration
                    }else{
                        // Keeps the larger of the local and server durations, so locally recorded
                        // time beyond the server's count is kept, while the counts are taken from
                        // the server as is.
                        if(lastStudyRecord.duration < it.todayDuration){
                            lastStudyRecord.duration = it.todayDuration
                        }
                        lastStudyRecord.recitedNum = it.todayNum
                        lastStudyRecord.reviewedNum = it.todayReviewNum
                        wordDao.update(lastStudyRecord)
                        data.todayDuration = lastStudyRecord.duration
                    }
                    data.todayTime = today
                    data.todayNum = it.todayNum
                    data.todayReviewNum = it.todayReviewNum
                }
                data.totalNum = it.totalNum
                data.totalReviewNum = it.totalReviewNum
                data.totalDuration = it.totalDuration
                //同步缓存
                StudyDataRepository.saveStudyData(data)
            }
            true
        })
    }



}
