/*
 * Records one memory-card review: DWordFormatter.applyReview with type 1 edits a copy, and wordDao
 * persists it. Only then are sync and review copied onto the caller's word. A failure posts no
 * event and leaves word unchanged.
 */
package com.zenlazo.learn.app.word

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.ext.util.LogUtil
import formatter.DWordFormatter
import kotlinx.coroutines.launch

fun WordViewModel.memoryCardReview(word: Word) {
    viewModelScope.launch {
        runCatching {
            val copy = word.copy()
            copy.objectId = word.objectId
            copy.sync = false
            DWordFormatter.applyReview(copy, 1)
            wordDao.update(copy)
            copy
        }.onSuccess {
            word.sync = false
            word.review = it.review
            LogUtil.log("memory card review = ${word.review}")
        }.onFailure { }
    }
}
