/*
 * Connects the kanji detail view to note, collect and animation results from both the screen's
 * view model and the app-wide view model. Collect results from this screen are republished to the
 * app-wide collectUiState, and only the app-wide observer updates the view, so every screen
 * observing it sees the same change. Note results update the view from both sources, but only
 * failures from this screen show a toast.
 */
package com.zenlazo.learn.app.kanji.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.ext.handleState
import com.zenlazo.learn.common.ext.util.logVerbose

object KanjiDetailObserver {

    fun createObserver(
        lifecycleOwner: LifecycleOwner,
        detailView: KanjiDetailView,
        viewModel: KanjiDetailViewModel,
        collectBookAction: (Kanji) -> Unit = {}
    ) {
//        应用内笔记增删
        appViewModel.noteResult.observe(lifecycleOwner, { it: NoteResult ->
            if (it.success) {
                // Notes changed elsewhere in the app arrive here, and failures are ignored
                // silently.
                detailView.updateNote(it.id, it.note)
            }
        })
//        应用内笔记增删
        viewModel.noteState.observe(lifecycleOwner, { it: NoteResult ->
            if (it.success) {
                detailView.updateNote(it.id, it.note)
            } else {
                showToast(it.errorMsg)
            }
        })
//        监听收藏变化
        viewModel.collectState.observe(lifecycleOwner, { state: CollectUiState2 ->
            appViewModel.collectUiState
                .value = state
//            对话框选择书的回调
            if (state.isSuccess && state.collect > 0) {
                // This fires only for a successful collect with a positive count, never for
                // removals. The Kanji passed on carries only the id, count and collectDef.
                collectBookAction.invoke(Kanji().apply {
                    objectId = state.id
                    collectCount = state.collect
                    collectDef = state.collectDef
                })
            }
        })
//        应用内收藏变化同步
        appViewModel.collectUiState.observe(lifecycleOwner, { state: CollectUiState2 ->
            "详情页收到收藏通知".logVerbose()
            if (state.isSuccess) {
                // A count of zero or less means the kanji was uncollected, which is the only
                // success that shows a toast.
                if (state.collect <= 0) {
                    showToast("取消收藏成功")
                }
                detailView.updateCollect(
                    state.id, state.collect, state.collectDef
                )
            } else {
                showToast(state.errorMsg)
                // A failure carries the kanji's unchanged count and flag: the icon is clickable again.
                detailView.updateCollect(state.id, state.collect, state.collectDef)
            }
        })
//        播放动画view里面没有viewModel，需要把动画流程处理放在外面，作为data传递给view
        viewModel.animState.observe(lifecycleOwner, { state ->
            handleState(state, { it ->
                "播放动画 $it".logVerbose()
                // Animation data from a successful state goes to kanjiAnim, and a failed state
                // calls animFailed instead.
                detailView.binding.kanjiAnim.setData(it)
            }, {
                detailView.binding.kanjiAnim.animFailed()
            })
        })
    }
}
