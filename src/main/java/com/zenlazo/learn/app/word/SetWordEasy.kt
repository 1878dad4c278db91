/*
 * Marks a word as easy by saving a copy with easy set to 1, sync cleared and a start time filled
 * in if missing. After the save succeeds, the saved values are copied onto the caller's word, and
 * easyEvent reports success or failure.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionEvent
import util.CacheDirs

/**
 * 设置简单
 *
 * @param word 输入的对象
 */
internal suspend fun setWordEasy(word: Word, model: WordViewModel) {
    //更新数据
    val result = kotlin.runCatching {
        val updateWord = word.copy()
        updateWord.objectId = word.objectId
        updateWord.sync = false
        updateWord.easy = 1
        // A startTime of zero or less counts as unset and becomes the start of today, while an
        // existing start is kept.
        if (updateWord.startTime <= 0) {
            updateWord.startTime = CacheDirs.todayStart()
        }
        model.wordDao.update(updateWord)
        updateWord
    }
    if (result.isSuccess) {
        // The stored copy is read back so the caller's word gets the exact startTime that was
        // saved.
        val updateWord = result.getOrThrow()
        word.sync = false
        word.easy = updateWord.easy
        word.startTime = updateWord.startTime
        model.easyEvent.value = WordActionEvent(true, word, "")
    }
    if (result.isFailure) {
        model.easyEvent.value = WordActionEvent(false, word, "设置简单出错了")
    }
}
