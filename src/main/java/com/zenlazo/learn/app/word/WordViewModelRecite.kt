/*
 * Marks a word as started today and saves it. On success it bumps the recited count and mirrors
 * startTime and sync back, and it posts a WordActionEvent to learnResult either way.
 */
package com.zenlazo.learn.app.word

import util.CacheDirs
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.common.WordActionEvent
import com.zenlazo.learn.app.word.common.Word

/**
 * 提交背诵
 */
internal suspend fun WordViewModel.recite(word: Word) {
    runCatching {
        word.copy().apply {
            objectId = word.objectId
            sync = false
            // startTime is always reset to today's start, even if one was already set.
            startTime = CacheDirs.todayStart()
            wordDao.update(this)
        }
    }.onSuccess {
        // The count only grows after a successful save.
        RecitePlanSyncHelper.incrementMoreRecitedNum()
        word.startTime = it.startTime
        word.sync = false
        learnResult.value = WordActionEvent(true, word, "")
    }.onFailure {
        learnResult.value = WordActionEvent(false, word, "保存出错了，请重试")
    }
}
