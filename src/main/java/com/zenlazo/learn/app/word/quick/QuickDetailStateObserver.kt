/*
 * Watches the word detail load state for the quick voice page. On success it reloads the page's
 * data when either pending flag is set. On an error while a reset is pending, it leaves the page.
 */
package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.result.ResultState
import com.zenlazo.learn.common.ext.util.LogUtil

/** 查询词汇状态监听: reloads the quick-voice page once the word details it waited for have loaded. */
class QuickDetailStateObserver(private val fm: WordQuickVoiceFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The posted value must be a ResultState; anything else makes this cast throw.
        val state = value as ResultState<*>
        LogUtil.log("单词详情数据加载通知")
        if (state is ResultState.Success) {
            LogUtil.log("单词详情数据加载成功通知")

            // Each flag is cleared before loadArguments, so a later Success does not
            // trigger the reload again.
            if (fm.detailLoaded) {
                fm.detailLoaded = false
                fm.loadData()
            }

            if (fm.pendingReset) {
                fm.pendingReset = false
                fm.loadData()
            }
        } else if (state is ResultState.Error && fm.pendingReset) {
            // Loading, and an error with no reset pending, change nothing.
            fm.findNavController().navigateUp()
        }
    }
}
