/*
 * Handles an easy answer in normal review. A copy gets DWordFormatter.applyReview for reviewType
 * and, if its startTime is positive, easy = 1. After wordDao persists it, review and easy are
 * mirrored onto word and reviewEasyResult reports the outcome.
 */
package com.zenlazo.learn.app.word

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionResult
import com.zenlazo.learn.app.word.review.WordReview
import formatter.DWordFormatter
import kotlinx.coroutines.launch

fun WordViewModel.normalReviewEasy(word: Word, reviewType: Int, wordReview: WordReview) {
    viewModelScope.launch {
        runCatching {
            val copy = word.copy()
            copy.objectId = word.objectId
            copy.sync = false
            DWordFormatter.applyReview(copy, reviewType)
            if (copy.startTime > 0) {
                // A word with startTime 0 or below keeps its old easy value while its review still
                // advances.
                copy.easy = 1
            }
            wordDao.update(copy)
            copy
        }.onSuccess {
            word.sync = false
            word.review = it.review
            word.easy = it.easy
            reviewEasyResult.value = WordActionResult(true, wordReview, reviewType = reviewType)
        }.onFailure { e ->
            reviewEasyResult.value = WordActionResult(false, wordReview, "保存出错了，请重试", reviewType)
        }
    }
}
