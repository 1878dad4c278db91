/*
 * Resets the review plan of a whole kana set. After a one-second delay, copies of every kana in
 * the tuple are saved with all progress fields set to zero. Only a successful save clears
 * ReciteMoreStore and posts Success.
 */
package com.zenlazo.learn.app.kana

import app.result.ResultState
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.app.kana.common.ReciteMoreStore
import kotlinx.coroutines.delay

/**
 * 重置这套假名的复习计划
 */
internal suspend fun KanaViewModel.resetPlan(tuple: KanaTuple) {
    val modified = runCatching {
        // 延时 1 秒后再重置
        delay(1000)
        val allKanaList = arrayListOf<Kana>()
        // The tuple's own Kana objects are not changed here; only the copies written by insertAll
        // carry the zeroed values.
        tuple.allKanaList.forEach {
            val kana = it.copy()
            // 设置回原来的 objectId
            kana.objectId = it.objectId
            kana.startTime = 0
            kana.endTime = 0
            kana.familiarity = 0
            kana.errorTimes = 0
            kana.errorReviewTimes = 0
            kana.easy = 0
            kana.review = 0
            allKanaList.add(kana)
        }
        dao.insertAll(allKanaList)
    }
    if (modified.isSuccess) {
        ReciteMoreStore.reset()
        resetResult.postValue(ResultState.Success(null))
    }
    if (modified.exceptionOrNull() != null) {
        resetResult.postValue(ResultState.Error(AppException(0, "重置失败，请重试")))
    }
}
