/*
 * Keeps two kinds of reciting state. sync fills the local word table for the stored plan from the
 * download call. The other methods keep today's extra-reciting record, stored per user as one
 * tab-separated string of start time, moreNum and moreRecitedNum. loadWordReciteMore reads a
 * record that is not from today, is malformed or fails to parse as the zero record, so the record
 * lapses when the day changes. incrementMoreRecitedNum reads the record, raises it by one and
 * writes it back through saveWordReciteMore.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.app.word.utils.parseWordList
import util.CacheDirs

object RecitePlanSyncHelper {
    /**
     * Brings the words of the stored plan into the local database when it holds none yet (a plan
     * just added, switched to or reset elsewhere), from the plan's download answer.
     */
    suspend fun sync() {
        val plan = RecitePlanStore.loadRecitePlan()
        if (plan.objectId.isEmpty()) return
        val wordDao = AppDatabase.getInstance().wordDao()
        // Any existing word for the plan stops the download, so words already stored are never
        // replaced or topped up.
        if (wordDao.getByPlanId(plan.objectId).isNotEmpty()) return
        val result = getApiService().downloadRecitePlanSync(UserSession.getCurrentUserId(), hashMapOf("recitePlanId" to plan.objectId))
        // A failed answer writes nothing, so the table stays empty and the next call downloads
        // again.
        if (result.isSuccess()) {
            wordDao.insertAll(parseWordList(plan.objectId, result.responseData.data))
        }
    }

    /** Today's extra reciting belongs to the plan it was added for, so a switch drops it. */
    fun onPlanSwitched() {
        clearTodayMoreRecite()
    }


    fun incrementMoreRecitedNum() {
        val more = loadWordReciteMore()
        val now = CacheDirs.todayStart()
        // Counts only for today's record and only below its target, so with moreNum 5 and
        // moreRecitedNum 5 it stays at 5.
        if (more.startTime == now && more.moreRecitedNum < more.moreNum) {
            LogUtil.log("今日加量复习+1前 moreNum = ${more.moreNum} moreRecitedNum = ${more.moreRecitedNum}")
            more.moreRecitedNum += 1
            saveWordReciteMore(more)
        }
    }

    fun clearTodayMoreRecite() {
        LogUtil.log("清除今日加量复习")
        val uid = UserSession.getCurrentUserId()
        // An empty string is read back by loadWordReciteMore as the zero record.
        sp("shared_file_config_other").putString("key_word_recite_more$uid", "")
    }

    fun loadWordReciteMore(): WordReciteMore {
        val uid = UserSession.getCurrentUserId()
        val data = sp("shared_file_config_other").getString("key_word_recite_more$uid", "")
        if (data.isNullOrEmpty()) return WordReciteMore(0L, 0, 0)
        val datas = data.split("\t")
        // Anything other than exactly three fields, whether fewer or more, reads as no record.
        if (datas.size != 3) {
            return WordReciteMore(0L, 0, 0)
        }
        try {
            val startTime = datas[0].toLong()
            val now = CacheDirs.todayStart()
            if (startTime != now) {
                return WordReciteMore(0L, 0, 0)
            }
            return WordReciteMore(startTime, datas[1].toInt(), datas[2].toInt())
        } catch (e: Exception) {
            return WordReciteMore(0L, 0, 0)
        }
    }

    fun saveWordReciteMore(data: WordReciteMore) {
        // A zero start time or target is not written, so saving the zero record from
        // loadWordReciteMore leaves the stored value unchanged.
        if (data.startTime > 0L && data.moreNum > 0 && data.moreRecitedNum >= 0) {
            LogUtil.log("增加或修改加量复习计划 startTime = ${data.startTime} moreNum = ${data.moreNum} moreRecitedNum = ${data.moreRecitedNum} ")
            val uid = UserSession.getCurrentUserId()
            sp("shared_file_config_other").putString("key_word_recite_more$uid", "${data.startTime}\t${data.moreNum}\t${data.moreRecitedNum}")
        }
    }
}
