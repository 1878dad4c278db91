/*
 * Records a wrong answer in review. A copy of the word gets errorTimes plus one and sync false,
 * and is saved through wordDao. The passed word itself is only changed in onSuccess, once the save
 * returns without throwing, and forgetResult reports success or failure for wordReview.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionResult
import com.zenlazo.learn.app.word.review.WordReview

/** 错词提交：更新 errorTimes 并发出复习结果 */
internal suspend fun WordViewModel.reviewErrorSave(word: Word, wordReview: WordReview) {
    kotlin.runCatching {
        val w = word.copy()
        w.objectId = word.objectId
        w.sync = false
        w.errorTimes = w.errorTimes + 1
        wordDao.update(w)
        w
    }.onSuccess {
        word.sync = false
        word.errorTimes = it.errorTimes
        forgetResult.value = WordActionResult(true, wordReview)
    }.onFailure {
        forgetResult.value = WordActionResult(false, wordReview, "保存出错了，请重试")
    }
}
