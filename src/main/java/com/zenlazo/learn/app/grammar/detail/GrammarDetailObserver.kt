/*
 * Registers LiveData observers for a grammar detail screen against one lifecycle owner and routes
 * note, settings, collect and pronunciation results into the view, toasts and the voice player.
 * Collect results from the detail view model are copied into the shared
 * appViewModel.collectUiState. The observer on that shared state then updates the view, so this
 * screen handles collect changes from any source the same way. Each call adds a new set of
 * observers, so calling it twice for the same owner makes every result be handled twice.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.ext.handleState
import com.zenlazo.learn.common.ext.util.LogUtil

object GrammarDetailObserver {

    /**
     * 注册详情页的状态监听。
     *
     * - 笔记结果变化后刷新笔记区；
     * - 全局刷新通知后重新显示当前语法；
     * - 收藏状态同步到按钮与收藏计数；
     * - 发音下载结果触发播放。
     */
    fun createObserver(
        owner: LifecycleOwner,
        detailView: GrammarDetailView,
        mViewModel: GrammarDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        collectBookAction: (Grammar) -> Unit = {},
    ) {

        // 笔记更新
        appViewModel.noteResult.observe(owner, Observer { result ->
            if (result.success) {
                // Notes saved elsewhere refresh this screen too, but failures from this shared
                // source are dropped without a toast.
                detailView.updateNote(result.id, result.note)
            }
        })

        // 保存笔记
        mViewModel.noteResult.observe(owner, Observer { result ->
            if (result.success) {
                detailView.updateNote(result.id, result.note)
            } else {
                showToast(result.errorMsg)
            }
        })

        // 刷新当前语法显示
        appViewModel.segmentSettings.observe(owner, Observer {
            // Redraws only when a single grammar is currently held; if it is null, nothing is
            // redrawn.
            detailView.single?.let {
                detailView.showSingle(it)
            }
        })

        // 收藏数据
        mViewModel.collectState.observe(owner, Observer { uiState ->
            appViewModel.collectUiState.value = uiState
            // Only a successful add, where collect is above zero, passes a minimal Grammar holding
            // the id, count and definition to collectBookAction; removals skip it.
            if (uiState.isSuccess && uiState.collect > 0) {
                val wordWrapper = Grammar()
                wordWrapper.objectId = uiState.id
                wordWrapper.collectCount = uiState.collect
                wordWrapper.collectDef = uiState.collectDef
                collectBookAction.invoke(wordWrapper)
            }
        })

        // 收藏数据
        // 全局管理
        appViewModel.collectUiState.observe(owner, Observer { uiState ->
            LogUtil.log("详情页收到收藏通知")
            // On success the unfavorite toast shows even when the result is for another grammar.
            if (uiState.isSuccess) {
                if (uiState.collect <= 0) {
                    showToast("取消收藏成功")
                }
                val id = uiState.id
                val collect = uiState.collect
                val collectDef = uiState.collectDef
                // A result for a different id stops here, before this screen's button or model is
                // touched.
                if (id != detailView.grammar?.objectId) {
                    return@Observer
                }
                val binding = detailView.binding
                binding.imageCollect.isClickable = true
                detailView.grammar?.apply {
                    collectCount = collect
                    this.collectDef = collectDef
                }
                // The button state follows the count: collect 3 selects it and collect 0 deselects
                // it.
                binding.imageCollect.isSelected = collect > 0
            } else {
                showToast(uiState.errorMsg)
                // A failure for the grammar shown makes its collect button clickable again.
                if (uiState.id == detailView.grammar?.objectId) detailView.binding.imageCollect.isClickable = true
            }
        })

        // 读音获取
        voiceDownloadViewModel.downloadState.observe(owner, Observer { result ->
            handleState(result, onSuccess = { text ->
                LogUtil.log("播放例句发音 $text")
                player.play(text)
            }, onError = { errorMsg ->
                showToast(errorMsg)
            })
        })

    }

}
