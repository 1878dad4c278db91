/*
 * Applies a review of the given type to the word and saves it. Only after a successful save are
 * the new review value and the sync flag copied back to the caller's word, and a VoiceReviewState
 * is posted either way.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.VoiceReviewState
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.ext.util.LogUtil
import formatter.DWordFormatter

/**
 * 快捷语音复习
 */
internal suspend fun WordViewModel.quickVoiceReview(word: Word, reviewType: Int) {
    runCatching {
        // The copy keeps the original's objectId and has sync cleared before it is stored.
        word.copy().apply {
            objectId = word.objectId
            sync = false
            // DWordFormatter changes the copy's review for reviewType before wordDao saves it.
            DWordFormatter.applyReview(this, reviewType)
            wordDao.update(this)
        }
    }.onSuccess {
        word.review = it.review
        word.sync = false
        LogUtil.log("$reviewType review = ${word.review}")
        quickVoiceResult.value = VoiceReviewState(true, reviewType, word, "")
    }.onFailure {
        quickVoiceResult.value = VoiceReviewState(false, reviewType, word, "保存失败，请重试")
    }
}
