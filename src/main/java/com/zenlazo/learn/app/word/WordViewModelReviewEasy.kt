/*
 * Flags a word as easy during review and saves it, and on success copies easy back before posting
 * to reviewEasyResult. Unlike reciteEasy, it neither touches startTime nor bumps the recited
 * count.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionResult
import com.zenlazo.learn.app.word.review.WordReview

/**
 * 提交复习简单
 */
internal suspend fun WordViewModel.reviewEasy(word: Word, wordReview: WordReview) {
    runCatching {
        word.copy().apply {
            objectId = word.objectId
            sync = false
            easy = 1
            wordDao.update(this)
        }
    }.onSuccess {
        word.sync = false
        word.easy = it.easy
        reviewEasyResult.value = WordActionResult(true, wordReview)
    }.onFailure {
        reviewEasyResult.value = WordActionResult(false, wordReview, "保存出错了，请重试")
    }
}
