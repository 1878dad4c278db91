/*
 * Applies a correct review answer to one kana. A saved copy gets today's start as endTime,
 * familiarity plus one and, in some cases, one more errorReviewTimes. These three fields are
 * copied back before the result is published.
 */
package com.zenlazo.learn.app.kana

import util.CacheDirs
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import result.KanaReviewResult

/**
 * 复习答对后更新假名的熟悉度
 */
internal suspend fun KanaViewModel.reviewCorrect(kana: Kana, isSelectedError: Boolean, kanaReview: KanaReview) {
    val modified = runCatching {
        val savedKana = kana.copy()
        // 设置回原来的 objectId
        savedKana.objectId = kana.objectId
        savedKana.endTime = CacheDirs.todayStart()
        savedKana.familiarity += 1
        // A corrected error is counted only when this answer was not marked as an error and some
        // errors are still unreviewed: errorTimes 3 and errorReviewTimes 1 gives 2, while 2 and 2
        // stays 2.
        if (!isSelectedError && savedKana.errorTimes - savedKana.errorReviewTimes > 0) {
            savedKana.errorReviewTimes += 1
        }
        dao.update(savedKana)
        // 保存成功再改变内存的值
        savedKana
    }
    if (modified.isSuccess) {
        val savedKana = modified.getOrThrow()
        kana.endTime = savedKana.endTime
        kana.familiarity = savedKana.familiarity
        kana.errorReviewTimes = savedKana.errorReviewTimes
        reviewResult.value = KanaReviewResult(true, kanaReview)
    }
    if (modified.exceptionOrNull() != null) {
        reviewResult.value = KanaReviewResult(false, kanaReview, "保存出错了，请重试")
    }
}
