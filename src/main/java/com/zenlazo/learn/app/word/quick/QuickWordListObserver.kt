/*
 * Handles the fetched review list for the quick-voice screen. Only results with code 2 are acted
 * on. A success sets up the word view model's first page, sets pendingReset, refreshes, stores the
 * full list and restarts at index 0, while a failure shows the message. With any other switch
 * value, the emitted value must be a String and is shown as a toast.
 */
package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.common.WordPageResult
import com.zenlazo.learn.app.word.common.WordReviewReset
import kotlin.math.min
import app.base.BaseVbFragment

/**
 * 获取单词列表
 * 0: 处理单词列表结果; 其他: 把错误信息交给 _ui
 */
class QuickWordListObserver(val _ui: BaseVbFragment<*, *>, val _switchingField: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (_switchingField) {
            0 -> {
                val it = t as WordReviewReset
                val ui = _ui as WordQuickVoiceFragment

                if (it.code == 2) {
                    if (it.success) {
                        val words = it.reviewList
                        // The review params hold at most 20 words, but wordList keeps all of them;
                        // for 35 words, the params get 20 and wordList keeps 35.
                        val limit = min(words.size, 20)
                        ui.wordViewModel.reviewParams = WordPageResult(2, words.take(limit), false)

                        // pendingReset is already true when refresh(true) runs.
                        ui.pendingReset = true
                        ui.wordViewModel.refresh(true)

                        ui.wordList = words.toMutableList()
                        ui.currentIndex = 0
                    } else {
                        ui.showFragmentToast(it.message)
                    }
                }
            }

            else -> _ui.showFragmentToast(t as String)
        }
    }
}
