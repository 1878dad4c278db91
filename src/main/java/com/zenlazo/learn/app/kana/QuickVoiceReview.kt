/*
 * Marks one kana as reviewed after a quick voice review: a copy is changed and saved through dao,
 * and the caller's kana is touched only after that save succeeds.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil
import extension.markReviewed
import result.ReviewState

/**
 * 快速语音复习后保存假名的复习状态
 */
internal suspend fun KanaViewModel.quickVoiceReview(kana: Kana, reviewType: Int) {
    val modified = runCatching {
        val savedKana = kana.copy()
        // 设置回原来的 objectId
        savedKana.objectId = kana.objectId
        savedKana.markReviewed(reviewType)
        dao.update(savedKana)
        savedKana
    }
    if (modified.isSuccess) {
        // Only review is copied back to the in-memory kana, and a failed save leaves the kana as
        // it was.
        kana.review = modified.getOrThrow().review
        LogUtil.log("$reviewType review = ${kana.review}")
        reviewState.value = ReviewState(true, reviewType, kana, "")
    }
    if (modified.exceptionOrNull() != null) {
        reviewState.value = ReviewState(false, reviewType, kana, "保存失败，请重试")
    }
}
