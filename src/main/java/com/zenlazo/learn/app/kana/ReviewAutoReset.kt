package com.zenlazo.learn.app.kana

import util.CacheDirs
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil
import i2.ReviewListState

/**
 * 自动重置复习列表中假名的复习状态
 */
internal suspend fun KanaViewModel.reviewAutoReset(reviewList: List<Kana>, reviewType: Int, notify: Boolean) {
    val modified = runCatching {
        val autoResetList = mutableListOf<Kana>()
        for (reviewWord in reviewList) {
            val wordTemp = reviewWord.copy()
            // 设置回原来的 objectId
            wordTemp.objectId = reviewWord.objectId
            // autoReset is run on copies first and on the real list only after the save, so a
            // failed update leaves memory unchanged.
            CacheDirs.autoReset(wordTemp, reviewType)
            autoResetList.add(wordTemp)
        }
        dao().updateKanaList(autoResetList)
    }
    if (modified.isSuccess) {
        // 修改了就更新内存数据
        for (reviewWord in reviewList) {
            CacheDirs.autoReset(reviewWord, reviewType)
        }

        // With notify false, success and failure are silent; only the log line records success.
        if (notify) {
            reviewListState.value = ReviewListState(true, reviewType, reviewList, 8)
        }
        LogUtil.log("normal review auto reset success")
    }
    if (modified.exceptionOrNull() != null) {
        if (notify) {
            reviewListState.value = ReviewListState(false, reviewType, null, 4)
        }
    }
}
