/*
 * Wires a question detail screen's LiveData sources to UI callbacks. The first createObserver
 * subscribes to the view model's collect, book-collect and note states and to two app-wide
 * channels on appViewModel. The second overload adapts it to an ExamQuestionDetailView by mapping
 * results onto updateCollect and updateNote. Every observer is tied to the owner's lifecycle, so
 * all stop together when it is destroyed.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.exam.common.ExamQuestion

object ExamQuestionDetailObserver {

    /**
     * Collect results (this page's and the collect sheet's) go to collectToggle, a collect into the
     * default book also to showSnackbar; note results go to noteAction; failures show a toast.
     */
    fun createObserver(
        owner: LifecycleOwner,
        viewModel: ExamQuestionDetailViewModel,
        collectToggle: (CollectUiState2) -> Unit,
        noteAction: (NoteResult) -> Unit,
        showSnackbar: (ExamQuestion) -> Unit,
    ) {
        viewModel.collectState.observe(owner) { uiState ->
            if (uiState.isSuccess) {
                collectToggle(uiState)
                // Only a successful collect with a positive count and collectDef set shows the
                // snackbar; removals and other books do not.
                if (uiState.collect > 0 && uiState.collectDef) {
                    // The snackbar gets a new ExamQuestion with only collect, collectDef and
                    // objectId filled from the state.
                    showSnackbar(ExamQuestion(collect = uiState.collect, collectDef = true).apply { objectId = uiState.id })
                }
            } else {
                showToast(uiState.errorMsg)
            }
        }
        viewModel.userBookCollectState.observe(owner) { uiState ->
            if (uiState.isSuccess) collectToggle(uiState) else showToast(uiState.errorMsg)
        }
        // Failures on this app-wide channel show no toast here.
        appViewModel.collectUiState.observe(owner) { uiState ->
            if (uiState.isSuccess) collectToggle(uiState)
        }
        viewModel.noteState.observe(owner) { result ->
            if (result.success) noteAction(result) else showToast(result.errorMsg)
        }
        // The note dialog has its own view model; its saved note arrives on the app-wide channel.
        appViewModel.noteResult.observe(owner) { result ->
            if (result.success) noteAction(result)
        }
    }

    /**
     * Overload for hosts that hold an ExamQuestionDetailView: collect states become
     * updateCollect(collect, id, collectDef) and note results become updateNote(id, note).
     */
    fun createObserver(
        owner: LifecycleOwner,
        viewModel: ExamQuestionDetailViewModel,
        detailView: ExamQuestionDetailView,
        showSnackbar: (ExamQuestion) -> Unit,
    ) = createObserver(
        owner,
        viewModel,
        collectToggle = { detailView.updateCollect(it.collect, it.id, it.collectDef) },
        noteAction = { detailView.updateNote(it.id, it.note) },
        showSnackbar = showSnackbar,
    )
}
