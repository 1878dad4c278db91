/*
 * Clears a word's error counts by saving an updated copy with errorTimes, errorReviewTimes and
 * sync reset through wordDao, then applies the same reset to the caller's word and reports the
 * outcome on model.deleteEvent.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionEvent

/**
 * 删除单词易错
 */
internal suspend fun deleteWordErrors(word: Word, model: WordViewModel) {
    //更新数据
    val result = kotlin.runCatching {
        val updateWord = word.copy()
        updateWord.objectId = word.objectId
        updateWord.sync = false
        updateWord.errorTimes = 0
        updateWord.errorReviewTimes = 0
        model.wordDao.update(updateWord)
        updateWord
    }
    // The caller's word is changed only after the update succeeds, so a failed write leaves it
    // untouched.
    if (result.isSuccess) {
        word.sync = false
        word.errorTimes = 0
        word.errorReviewTimes = 0
        model.deleteEvent.value = WordActionEvent(true, word, "")
    }
    if (result.isFailure) {
        model.deleteEvent.value = WordActionEvent(false, word, "删除出错了")
    }
}
