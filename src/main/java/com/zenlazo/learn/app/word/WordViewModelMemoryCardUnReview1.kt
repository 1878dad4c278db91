/*
 * Undoes one memory-card review: DWordFormatter.applyUnReview with type 1 edits a copy. After
 * wordDao persists it, sync and review are copied back onto word and logged. A failure posts no
 * event and leaves word untouched.
 */
package com.zenlazo.learn.app.word

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.ext.util.LogUtil
import formatter.DWordFormatter
import kotlinx.coroutines.launch

fun WordViewModel.memoryCardUnReview(word: Word) {
    viewModelScope.launch {
        runCatching {
            val copy = word.copy()
            copy.objectId = word.objectId
            copy.sync = false
            DWordFormatter.applyUnReview(copy, 1)
            wordDao.update(copy)
            copy
        }.onSuccess {
            word.sync = false
            word.review = it.review
            LogUtil.log("memory card review = ${word.review}")
        }.onFailure { }
    }
}
