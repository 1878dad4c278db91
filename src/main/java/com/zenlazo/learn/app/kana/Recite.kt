/*
 * Records that reciting a kana started today by saving a copy whose startTime is today's start.
 * Only after that save succeeds does it count the extra recitation in ReciteMoreStore, set
 * startTime on the caller's kana and publish a KanaActionResult.
 */
package com.zenlazo.learn.app.kana

import util.CacheDirs
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil
import result.KanaActionResult
import com.zenlazo.learn.app.kana.common.ReciteMoreStore

/**
 * 记录开始背诵假名的时间
 */
internal suspend fun KanaViewModel.recite(kana: Kana) {
    val startRecitedResult = runCatching {
        val savedKana = kana.copy()
        // 设置回原来的 objectId
        savedKana.objectId = kana.objectId
        savedKana.startTime = CacheDirs.todayStart()
        dao.update(savedKana)
        savedKana
    }
    if (startRecitedResult.isSuccess) {
        // 加量复习计数处理
        val savedKana = startRecitedResult.getOrThrow()
        val recitedMore = ReciteMoreStore.load()
        // The counter moves only for an extra batch started today and stops at moreNum: with
        // moreNum 5 and moreRecitedNum 4 it becomes 5, and later calls leave it at 5.
        if (recitedMore.startTime == CacheDirs.todayStart()) {
            // 当天新增的任务，还在复习的话需要增加数量
            if (recitedMore.moreRecitedNum < recitedMore.moreNum) {
                LogUtil.log("今日加量复习+1前 moreNum = ${recitedMore.moreNum} moreRecitedNum = ${recitedMore.moreRecitedNum}")
                recitedMore.moreRecitedNum += 1
                ReciteMoreStore.save(recitedMore)
            }
        }
        kana.startTime = savedKana.startTime
        actionResult.value = KanaActionResult(true, kana, "")
    }
    if (startRecitedResult.exceptionOrNull() != null) {
        actionResult.value = KanaActionResult(false, kana, "保存出错了，请重试")
    }
}
