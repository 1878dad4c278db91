/*
 * Records a correct review by setting endTime to today and raising familiarity, which may also
 * count an error review. It saves the copy, mirrors those fields back to the caller's word, and
 * posts to reviewResult.
 */
package com.zenlazo.learn.app.word

import util.CacheDirs
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionResult
import com.zenlazo.learn.app.word.review.WordReview

/**
 * 提交复习正确
 */
internal suspend fun WordViewModel.reviewCorrect(word: Word, isSelectedError: Boolean, wordReview: WordReview) {
    runCatching {
        word.copy().apply {
            objectId = word.objectId
            sync = false
            endTime = CacheDirs.todayStart()
            // familiarity rises by one on each call. errorReviewTimes rises only if no error was
            // selected and errorTimes is still ahead. For example, errorTimes 3 with
            // errorReviewTimes 2 gives 3, and then it stops growing.
            familiarity++
            if (!isSelectedError && errorTimes - errorReviewTimes > 0) errorReviewTimes++
            wordDao.update(this)
        }
    }.onSuccess {
        word.sync = false
        word.endTime = it.endTime
        word.familiarity = it.familiarity
        word.errorReviewTimes = it.errorReviewTimes
        reviewResult.value = WordActionResult(true, wordReview)
    }.onFailure {
        reviewResult.value = WordActionResult(false, wordReview, "保存出错了，请重试")
    }
}
