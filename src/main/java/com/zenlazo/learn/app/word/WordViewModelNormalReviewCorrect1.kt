/*
 * Handles a correct answer in normal review. A copy gets applyReview for reviewType and, for
 * started words, one more familiarity and possibly one more errorReviewTimes. wordDao persists the
 * copy and correctResult reports the outcome; word is updated only on success.
 */
package com.zenlazo.learn.app.word

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionResult
import com.zenlazo.learn.app.word.review.WordReview
import formatter.DWordFormatter
import kotlinx.coroutines.launch

fun WordViewModel.normalReviewCorrect(word: Word, isSelectedError: Boolean, reviewType: Int, wordReview: WordReview) {
    viewModelScope.launch {
        runCatching {
            val copy = word.copy()
            copy.objectId = word.objectId
            copy.sync = false
            DWordFormatter.applyReview(copy, reviewType)
            // A word whose startTime is 0 or below still gets the review step, but familiarity and
            // errorReviewTimes stay unchanged.
            if (copy.startTime > 0) {
                copy.familiarity += 1
                // 如果没有选中错误，且总错误次数大于并且为错误复习次数>0，错误复习次数增加+1次
                if (!isSelectedError && copy.errorTimes - copy.errorReviewTimes > 0){
                    // For example, errorTimes 3 and errorReviewTimes 1 give 3 − 1 = 2 > 0, so this
                    // becomes 2. Once both equal 3, the count stops growing.
                    copy.errorReviewTimes += 1
                }
            }
            wordDao.update(copy)
            copy
        }.onSuccess {
            word.sync = false
            word.review = it.review
            word.familiarity = it.familiarity
            word.errorReviewTimes = it.errorReviewTimes
            correctResult.value = WordActionResult(true, wordReview, reviewType = reviewType)
        }.onFailure { e ->
            correctResult.value = WordActionResult(false, wordReview, "保存出错了，请重试", reviewType)
        }
    }
}
