/*
 * Records a wrong answer in normal review. A copy's errorTimes rises by one when startTime is
 * positive, and wordDao persists it. On success, errorTimes is mirrored onto word, and errorResult
 * reports either outcome.
 */
package com.zenlazo.learn.app.word

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionResult
import com.zenlazo.learn.app.word.review.WordReview
import kotlinx.coroutines.launch

fun WordViewModel.normalReviewError(word: Word, wordReview: WordReview, reviewType: Int) {
    viewModelScope.launch {
        runCatching {
            val copy = word.copy()
            copy.objectId = word.objectId
            copy.sync = false
            // With startTime at 0 or below, only sync changes, yet the copy is still written.
            if (copy.startTime > 0) {
                copy.errorTimes += 1
            }
            wordDao.update(copy)
            copy
        }.onSuccess {
            word.sync = false
            word.errorTimes = it.errorTimes
            errorResult.value = WordActionResult(true, wordReview, reviewType = reviewType)
        }.onFailure { e ->
            errorResult.value = WordActionResult(false, wordReview, "保存出错了，请重试", reviewType)
        }
    }
}
