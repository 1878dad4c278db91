package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word

/**
 * 自动重置复习
 */
internal suspend fun WordViewModel.reviewAutoReset(reviewType: Int, reviewList: List<Word>, notify: Boolean, autoJump: Boolean) {
    // Delegates to resetReview with no delay; resetReview always posts its result, so notify is unused.
    return resetReview(reviewList, reviewType, 0, autoJump)
}
