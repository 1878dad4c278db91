/*
 * Clears the review mark of one review type on every kana in a list. Changed copies are saved with
 * insertAll first, and markUnReviewed is applied to the in-memory kana only after that save
 * succeeds.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil
import extension.markUnReviewed
import result.ReviewListState

/**
 * 自动重置复习列表中假名的复习状态
 */
internal suspend fun KanaViewModel.reviewAutoReset(reviewList: List<Kana>, reviewType: Int, notify: Boolean) {
    val modified = runCatching {
        val autoResetList = arrayListOf<Kana>()
        for (reviewWord in reviewList) {
            val wordTemp = reviewWord.copy()
            // 设置回原来的 objectId
            wordTemp.objectId = reviewWord.objectId
            wordTemp.markUnReviewed(reviewType)
            autoResetList.add(wordTemp)
        }
        dao.insertAll(autoResetList)
    }
    if (modified.isSuccess) {
        // 修改了就更新内存数据
        for (reviewWord in reviewList) {
            reviewWord.markUnReviewed(reviewType)
        }

        // With notify false the reset stays silent: neither success nor failure updates
        // reviewListState, though success is still logged. A failure with notify reports a null
        // list.
        if (notify) {
            reviewListState.value = ReviewListState(true, reviewType, reviewList)
        }
        LogUtil.log("normal review auto reset success")
    }
    if (modified.exceptionOrNull() != null) {
        if (notify) {
            reviewListState.value = ReviewListState(false, reviewType, null)
        }
    }
}
