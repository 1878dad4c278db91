/*
 * Clears a word's easy flag by writing an edited copy through wordDao on viewModelScope; easyEvent
 * reports success or failure and carries the caller's word either way.
 */
package com.zenlazo.learn.app.word

import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionEvent
import kotlinx.coroutines.launch

fun WordViewModel.listWordUnEasy(word: Word) {
    viewModelScope.launch {
        runCatching {
            val copy = word.copy()
            copy.objectId = word.objectId
            copy.sync = false
            copy.easy = 0
            wordDao.update(copy)
            copy
        }.onSuccess {
            // This runs only after the update succeeds, so a failed write leaves word's fields as
            // they were.
            word.sync = false
            word.easy = it.easy
            easyEvent.value = WordActionEvent(true, word, "")
        }.onFailure { e ->
            easyEvent.value = WordActionEvent(false, word, "取消设置简单出错了")
        }
    }
}
