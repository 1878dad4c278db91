/*
 * Flags a word as easy and saves it. On success it bumps the recited count, mirrors easy,
 * startTime and sync back to the caller's word, and posts to easyResult.
 */
package com.zenlazo.learn.app.word

import util.CacheDirs
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.common.WordActionEvent
import com.zenlazo.learn.app.word.common.Word

/**
 * 提交背诵简单
 */
internal suspend fun WordViewModel.reciteEasy(word: Word) {
    runCatching {
        word.copy().apply {
            objectId = word.objectId
            sync = false
            easy = 1
            // An existing positive startTime is kept, and only a zero or negative one gets today's
            // start. Unlike recite, an earlier start date survives.
            if (startTime <= 0) startTime = CacheDirs.todayStart()
            wordDao.update(this)
        }
    }.onSuccess {
        RecitePlanSyncHelper.incrementMoreRecitedNum()
        word.sync = false
        word.easy = it.easy
        word.startTime = it.startTime
        easyResult.value = WordActionEvent(true, word, "")
    }.onFailure {
        // Failure still posts an event, carrying the error text.
        easyResult.value = WordActionEvent(false, word, "设置简单出错了")
    }
}
